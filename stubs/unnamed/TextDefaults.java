// Stand-in for TextDefaults (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextDefaults {
    private TextDefaults() {
    }

    public static Object CONTENT_FONT = null;
}
