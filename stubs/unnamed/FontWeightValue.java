// Stand-in for FontWeightValue (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FontWeightValue {
    // FontWeight.Normal (400)
    public static FontWeightValue DEFAULT = new FontWeightValue(400);

    public int value;

    public FontWeightValue(int p0) {
        this.value = p0;
    }
}
