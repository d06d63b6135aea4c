// Stand-in for TextUnitTypes (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean matches(long type, long other) {
        return type == other;
    }
}
