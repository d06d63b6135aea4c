// Stand-in for FocusChangeCallback (outside code): the Compose text field's focus-change listener as the UI code calls it.
package unnamed;

public interface FocusChangeCallback {
    void onFocusChanged(boolean focused);
}
