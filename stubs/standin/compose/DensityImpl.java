// Stand-in for Compose UI (outside code): Density, converting dp and sp to pixels with the display's factors.
package standin.compose;

public class DensityImpl implements unnamed.DensityInfo, unnamed.oh0 {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float getDensity() {
        return density;
    }

    /** Density.density under its renamed name (oh0). */
    @Override
    public float o() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }
}
