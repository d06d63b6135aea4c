// Stand-in for AccessibilityMonitor (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class AccessibilityMonitor {
    public Object enabled;

    public Object highContrast;

    public Object touchExploration;

    public static boolean readFirstFlag(Object p0) {
        return false;
    }

    public static boolean readSecondFlag(Object p0) {
        return false;
    }
}
