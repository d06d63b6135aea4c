// Stand-in for ListenerBase (outside code): Compose UI's node interface under PointerInputModifierNode; close is its density-change hook.
package unnamed;

public interface ListenerBase {
    void close();
}
