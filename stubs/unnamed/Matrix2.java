// Stand-in for Matrix2 (outside code): Compose's graphics Canvas under the name the coordinator draw lambda uses for it.
package unnamed;

public interface Matrix2 {
}
