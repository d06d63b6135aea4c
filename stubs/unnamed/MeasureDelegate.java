// Stand-in for MeasureDelegate (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface MeasureDelegate {
    @SuppressWarnings("unchecked")
    default <T> T createLayout(int p0, int p1, Object p2, Object p3, Object p4) {
        return (T) standin.compose.Dflt.value(null);
    }

    /**
     * Density and font scale are fixed at 0 here, while Compose's MeasureScope reports the real
     * values, so toDp, roundToPx and the other conversions in this stub all give 0.
     */
    default float getDensity() {
        return (float) 0;
    }

    default float getFontScale() {
        return (float) 0;
    }

    default MeasureScope2 getLayoutDirection() {
        return standin.compose.Dflt.of(MeasureScope2.class);
    }

    default boolean isLookingAhead() {
        return false;
    }

    @SuppressWarnings("unchecked")
    default <T> T layout(int p0, int p1, Object p2, Object p3) {
        return (T) standin.compose.Dflt.value(null);
    }

    default int roundToPx(float p0) {
        return (int) 0;
    }

    default float toDp(float p0) {
        return (float) 0;
    }

    default float toDpFromIntPx(int p0) {
        return (float) 0;
    }

    default float toDpFromPxSize(long p0) {
        return (float) 0;
    }

    default float toDpFromSp(long p0) {
        return (float) 0;
    }

    default long toIntOffsetFromSize(long p0) {
        return (long) 0;
    }

    default long toIntSize(long p0) {
        return (long) 0;
    }

    default long toPxSize(float p0) {
        return (long) 0;
    }

    default long toSizeFromDp(float p0) {
        return (long) 0;
    }

    default float toSp(float p0) {
        return (float) 0;
    }
}
