// Stand-in for TextUnits (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static Object sp(int p0) {
        return null;
    }
}
