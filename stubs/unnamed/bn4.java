// Stand-in for bn4 (outside code): a library marker interface under its minified name; ModeDispatcher calls no member of it.
package unnamed;

public interface bn4 {
}
