// Stand-in for FontWeightValue (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FontWeightValue {
    public static Object DEFAULT = null;

    public int value;

    public FontWeightValue(int p0) {
    }
}
