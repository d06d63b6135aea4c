// Stand-in for FocusState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FocusState {
    default boolean isFocused() {
        return false;
    }
}
