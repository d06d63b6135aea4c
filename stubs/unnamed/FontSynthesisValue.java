// Stand-in for FontSynthesisValue (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FontSynthesisValue {
    public int value;

    public FontSynthesisValue(int p0) {
        this.value = p0;
    }
}
