// Stand-in for PointerInput (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface PointerInput {
    /** Whether the node is invalidated whenever its modifier element is updated. */
    boolean autoInvalidate();

    /** Called with the node's new packed size or offset. */
    void update(long packed);
}
