/*
 * Adapts a HorizontalAlignment to the ComposeUtils position hook. It forwards size, space and
 * layout direction unchanged to align, and bases value equality on the wrapped alignment.
 */
package unnamed;

public final class HorizontalAlignmentWrapper extends ComposeUtils {

    public final HorizontalAlignment alignment;

    public HorizontalAlignmentWrapper(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int handleInput(int size, int space, MeasureScope2 layoutDirection) {
        return alignment.align(size, space, layoutDirection);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof HorizontalAlignmentWrapper && Objects2.areEqual(alignment, ((HorizontalAlignmentWrapper)other).alignment);
    }

    @Override
    public final int hashCode() {
        // Only the bias feeds the hash, while equals compares the whole alignment.
        return Float.hashCode(alignment.bias);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + alignment + ")";
    }

}
