// Stand-in for LayoutDefaults (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class LayoutDefaults {
    private LayoutDefaults() {
    }

    public static float LEADING_OFFSET = (float) 0;

    public static Object emptyLines = null;
}
