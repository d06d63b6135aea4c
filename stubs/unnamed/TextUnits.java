// Stand-in for TextUnits (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static Object sp(int p0) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T type(Object p0) {
        return (T) standin.compose.Mods.orNull("TextUnits.type", p0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T value(Object p0) {
        return (T) standin.compose.Mods.orNull("TextUnits.value", p0);
    }
}
