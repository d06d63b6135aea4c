// Stand-in for TextLayout (outside code): Compose's TextLayoutResultProxy: the layout result and the map from decoration-box to inner-text
// coordinates (an offset, packed like Offset: x high, y low).
package unnamed;

public final class TextLayout {
    public final LayoutResult result;
    public final float innerLeft;
    public final float innerTop;

    public TextLayout(LayoutResult result, float innerLeft, float innerTop) {
        this.result = result;
        this.innerLeft = innerLeft;
        this.innerTop = innerTop;
    }

    public long toLocal(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) - innerLeft;
        float y = Float.intBitsToFloat((int) offset) - innerTop;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
