/*
 * Represents one window-insets type, identified by a short bitmask index. Its current insets and
 * visibility are kept in mutable state. updateFromInsets refreshes both from a WindowInsetsCompat.
 * The intrinsic-size callbacks return the stored insets' sizes without measuring anything.
 */
package unnamed;

public final class WindowInsetsType implements MeasureResultMapper {
    public final String title;
    public final MutableFlag visible;
    public final short index;
    public final MutableFlag sizeState;

    public WindowInsetsType(String str, int i) {
        // The int is narrowed to a short. That one value serves as identity, hash and mask.
        this.index = (short) i;
        this.title = str;

        // Starts with empty insets and visible set to true until the first update arrives.
        this.sizeState = MathUtils.mutableStateOf(Insets2.EMPTY);
        this.visible = MathUtils.mutableStateOf(Boolean.TRUE);
    }

    @Override
    public final int minIntrinsicWidth(DensityScope densityScope) {
        return getInsets().minWidth;
    }

    @Override
    public final int minIntrinsicHeight(DensityScope densityScope) {
        return getInsets().minHeight;
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope densityScope, MeasureScope2 measurable) {
        return getInsets().maxWidth;
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope densityScope, MeasureScope2 measurable) {
        return getInsets().maxHeight;
    }

    public final Insets2 getInsets() {
        return (Insets2) this.sizeState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof WindowInsetsType) {
            WindowInsetsType insetsType = (WindowInsetsType) other;
            // Equality uses only index and ignores title, which matches hashCode returning index.
            return insetsType.index == this.index;
        }
        return false;
    }

    public final void setVisible(boolean newVal) {
        this.visible.setValue(newVal);
    }

    public final void updateFromInsets(WindowInsetsCompat windowInsetsCompat, int i) {
        short s = this.index;
        // A mask of 0 updates every type. Otherwise only overlapping types update: index 8 updates
        // for mask 10 but not for mask 2.
        if (i == 0 || (i & s) != 0) {
            this.sizeState.setValue(windowInsetsCompat.a.getInsets(s));
            setVisible(windowInsetsCompat.a.isVisible(s));
        }
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        // Prints the sizes in the order maxHeight, minHeight, maxWidth, minWidth, each read from
        // the current state value.
        int maxHeight = getInsets().maxHeight;
        int minHeight = getInsets().minHeight;
        int maxWidth = getInsets().maxWidth;
        int minWidth = getInsets().minWidth;
        return this.title + "(" + maxHeight + ", " + minHeight + ", " + maxWidth + ", " + minWidth + ")";
    }
}
