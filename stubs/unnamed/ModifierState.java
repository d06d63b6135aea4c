// Stand-in for ModifierState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ModifierState {
    default long getIntrinsicSize() {
        return (long) 0;
    }
}
