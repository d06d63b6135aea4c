/*
 * Immutable value object holding a font family, a segment list, two shadows with their widths,
 * line spacing, two alignment bytes, four paddings and a bold flag, with equality and hashing over
 * all fourteen fields.
 */
package unnamed;

import java.util.List;

public final class ParagraphStyle extends du4 {

    public final String fontFamily;
    public final float topPadding;
    public final float startWidth;
    public final float rightPadding;
    public final float lineSpacing;
    public final float endWidth;
    public final float leftPadding;
    public final float bottomPadding;
    public final List segments;
    public final sw startShadow;
    public final sw endShadow;
    public final byte startAlign;
    public final byte endAlign;
    public final boolean bold;

    /**
     * bold is stored as true for any nonzero int. startAlign and endAlign keep only the low 8
     * bits, so 300 becomes 44 and 200 becomes -56. fontFamily is not checked here, yet equals and
     * hashCode dereference it, so it must be non-null.
     */
    public ParagraphStyle(String fontFamily,
                          List segments,
                          int bold,
                          sw startShadow,
                          float startWidth,
                          sw endShadow,
                          float endWidth,
                          float lineSpacing,
                          int startAlign,
                          int endAlign,
                          float topPadding,
                          float bottomPadding,
                          float leftPadding,
                          float rightPadding) {
        this.fontFamily = fontFamily;
        this.segments = segments;
        this.bold = bold != 0;
        this.startShadow = startShadow;
        this.startWidth = startWidth;
        this.endShadow = endShadow;
        this.endWidth = endWidth;
        this.lineSpacing = lineSpacing;
        this.startAlign = (byte)startAlign;
        this.endAlign = (byte)endAlign;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public final boolean equals(Object o) {
        // Requires exactly the ParagraphStyle class. Floats are compared with ==, so a NaN width
        // or padding makes a style unequal even to a field-by-field copy, while 0.0f and -0.0f
        // match. The shadows and segments are compared through nn.k.
        if (this != o) {
            if(o == null || ParagraphStyle.class != o.getClass()) {
                return false;
            }
            ParagraphStyle other = (ParagraphStyle)o;
            boolean sameFamily = this.fontFamily.equals(other.fontFamily);
            if (sameFamily && (nn.k(this.startShadow, other.startShadow)) &&
                this.startWidth == other.startWidth &&
                (nn.k(this.endShadow, other.endShadow)) &&
                this.endWidth == other.endWidth &&
                this.lineSpacing == other.lineSpacing &&
                this.startAlign == other.startAlign &&
                this.endAlign == other.endAlign &&
                this.topPadding == other.topPadding &&
                this.bottomPadding == other.bottomPadding &&
                this.leftPadding == other.leftPadding &&
                this.rightPadding == other.rightPadding &&
                this.bold == other.bold) {

                if(nn.k(this.segments, other.segments)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in this order: fontFamily, segments, startShadow,
        // startWidth, endShadow, endWidth, line spacing, the two aligns and the four paddings,
        // then adds bold; a null shadow contributes 0. A field compared in equals but left out
        // here only weakens hashing, but a field hashed here and not compared in equals breaks the
        // hashCode contract.
        int result = this.fontFamily.hashCode() * 0x1F;
        result = HashUtils.hashList(this.segments, result, 0x1F);
        int endShadowHash = 0;
        sw shadow = this.startShadow;
        result += (shadow == null ? 0 : shadow.hashCode());
        result = Strings.hashFloat(this.startWidth, result * 0x1F, 0x1F);
        shadow = this.endShadow;

        if (shadow != null) {
            endShadowHash = shadow.hashCode();
        }

        result = Strings.hashFloat(this.endWidth, (result + endShadowHash) * 0x1F, 0x1F);
        result = Strings.hashFloat(this.lineSpacing, result, 0x1F);
        result = HashUtils.hashByte(this.startAlign, result, 0x1F);
        result = HashUtils.hashByte(this.endAlign, result, 0x1F);
        result = Strings.hashFloat(this.topPadding, result, 0x1F);
        result = Strings.hashFloat(this.bottomPadding, result, 0x1F);
        result = Strings.hashFloat(this.leftPadding, result, 0x1F);
        result = Strings.hashFloat(this.rightPadding, result, 0x1F);
        return Integer.hashCode(this.bold ? 1 : 0) + result;
    }
}
