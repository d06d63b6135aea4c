// Stand-in for FocusRequesterRef (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FocusRequesterRef {
    /** How often focus was requested (the stand-in has no focus system to move). */
    public int focusRequests;

    /** FocusRequester.requestFocus(). */
    public void requestFocus() {
        focusRequests++;
    }
}
