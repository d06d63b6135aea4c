// Stand-in for TextColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextColors {
    private TextColors() {
    }

    public static Object SECONDARY = null;
}
