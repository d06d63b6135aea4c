// Stand-in for IconColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class IconColors {
    private IconColors() {
    }

    public static long black = (long) 0;
}
