// Stand-in for FontSpan (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FontSpan {
    public FontSpan(Object p0, byte p1) {
    }
}
