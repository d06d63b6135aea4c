// Stand-in for LayoutChecks (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class LayoutChecks {
    private LayoutChecks() {
    }

    public static Object verify() {
        return null;
    }
}
