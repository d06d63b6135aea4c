// Stand-in for c11 (outside code): a library callback under its minified name, as ModeDispatcher implements it.
package unnamed;

public interface c11 {
    void checkNotNull(ActionRegistry registry);
}
