// Stand-in for AccessibilityState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class AccessibilityState {
    public AccessibilityState(boolean p0, boolean p1, boolean p2) {
    }
}
