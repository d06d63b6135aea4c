// Stand-in for q42 (outside code): appcompat's menu popup window under its minified name, as a menu entry holds it.
package unnamed;

public interface q42 {
}
