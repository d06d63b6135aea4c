/*
 * Holds two packed colors for text selection, a handle color and a background color, and compares
 * by value.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        int unset = ColorValue.UNSET;
        // Both colors are compared through ColorEquality.areEqual rather than ==.
        return ColorEquality.areEqual(this.selectionHandleColor, selectionColors.selectionHandleColor) && ColorEquality.areEqual(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        int unset = ColorValue.UNSET;
        // Computes 31 times the handle hash plus the background hash, so swapping the two colors
        // usually changes the hash.
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    @Override
    public final String toString() {
        return Strings.format("SelectionColors(selectionHandleColor=", ColorValue.toHexString(this.selectionHandleColor), ", selectionBackgroundColor=", ColorValue.toHexString(this.selectionBackgroundColor), ")");
    }
}
