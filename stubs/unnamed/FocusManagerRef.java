// Stand-in for FocusManagerRef (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FocusManagerRef {
    /** FocusManager.clearFocus(force): the stand-in has no focus to clear. */
    default void clearFocus(boolean force) {
    }
}
