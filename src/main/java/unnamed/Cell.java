/*
 * Immutable value describing one terminal screen cell: a base character with its combining
 * characters, foreground and background colors packed in longs, text attributes and a cell width.
 * Instances are built once through the constructor, then compared, hashed and printed field by
 * field. The two colors go through ColorEquality.a for equality and ColorValue.h for text.
 */
package unnamed;

import java.util.List;

public final class Cell {
    public final boolean blink;
    public final boolean bold;
    public final long bgColor;
    public final char character;
    public final List combiningChars;
    public final boolean italic;
    public final long fgColor;
    public final boolean reverse;
    public final boolean strike;
    public final byte underline;
    public final int width;

    /**
     * Arguments map in order to character, combining list, foreground, background, bold, italic,
     * underline, blink, reverse, strike and width. Underline is narrowed to a byte, so only its
     * low 8 bits are kept; for example 257 becomes 1.
     */
    public Cell(char c, List list, long j, long j2, boolean z, boolean z2, int i, boolean z3, boolean z4, boolean z5, int i2) {
        this.character = c;
        this.combiningChars = list;
        this.fgColor = j;
        this.bgColor = j2;
        this.bold = z;
        this.italic = z2;
        this.underline = (byte) i;
        this.blink = z3;
        this.reverse = z4;
        this.strike = z5;
        this.width = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cell)) {
            return false;
        }
        Cell cell = (Cell) other;
        // Colors are compared with ColorEquality.a rather than ==, and combiningChars with
        // List.equals, so the receiver's list must not be null.
        return this.character == cell.character && this.combiningChars.equals(cell.combiningChars) && ColorEquality.a(this.fgColor, cell.fgColor) && ColorEquality.a(this.bgColor, cell.bgColor) && this.bold == cell.bold && this.italic == cell.italic && this.underline == cell.underline && this.blink == cell.blink && this.reverse == cell.reverse && this.strike == cell.strike && this.width == cell.width;
    }

    @Override
    public final int hashCode() {
        // Starts from the character's hash times 31 and folds in each remaining field through
        // HashUtils with factor 31. Width is added last, without a multiplier.
        return Integer.hashCode(this.width) + HashUtils.e(HashUtils.e(HashUtils.e(HashUtils.b(this.underline, HashUtils.e(HashUtils.e(HashUtils.c(HashUtils.c(HashUtils.g(this.combiningChars, Character.hashCode(this.character) * 31, 31), 31, this.fgColor), 31, this.bgColor), 31, this.bold), 31, this.italic), 31), 31, this.blink), 31, this.reverse), 31, this.strike);
    }

    @Override
    public final String toString() {
        String fgText = ColorValue.h(this.fgColor);
        String bgText = ColorValue.h(this.bgColor);
        StringBuilder sb = new StringBuilder("Cell(char=");
        sb.append(this.character);
        sb.append(", combiningChars=");
        sb.append(this.combiningChars);
        sb.append(", fgColor=");
        Strings.v(sb, fgText, ", bgColor=", bgText, ", bold=");
        sb.append(this.bold);
        sb.append(", italic=");
        sb.append(this.italic);
        sb.append(", underline=");
        sb.append(this.underline);
        sb.append(", blink=");
        sb.append(this.blink);
        sb.append(", reverse=");
        sb.append(this.reverse);
        sb.append(", strike=");
        sb.append(this.strike);
        sb.append(", width=");
        return HashUtils.l(sb, this.width, ")");
    }
}
