// Stand-in for DensityInfo (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface DensityInfo {

    /** The user's font scale (1 is the default size). */
    default float fontScale() {
        return this instanceof standin.compose.DensityImpl ? ((standin.compose.DensityImpl) this).fontScale : 1.0F;
    }

    /** Pixels per dp (Density.density). */
    default float scale() {
        return this instanceof standin.compose.DensityImpl ? ((standin.compose.DensityImpl) this).density : 1.0F;
    }

    /** A length in dp as pixels (Density.toPx). */
    default float dpToPx(float dp) {
        return dp * scale();
    }
}
