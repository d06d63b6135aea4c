// Stand-in for IconTint (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class IconTint {
    private IconTint() {
    }

    public static int DEFAULT = (int) 0;

    public static int defaultFill = (int) 0;

    public static int value = (int) 0;
}
