// Stand-in for ColorValues (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorValues {
    private ColorValues() {
    }

    public static Object DEFAULT_COLOR = null;

    public static Object unspecified = null;
}
