// Stand-in for FontStyleValue (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FontStyleValue {
    public int value;

    public FontStyleValue(int p0) {
    }
}
