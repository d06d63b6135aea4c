// Stand-in for DensityProvider3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface DensityProvider3 extends LayoutDirectionProvider {
    default boolean isIntermediate() {
        return false;
    }

    @SuppressWarnings("unchecked")
    default <T> T k0(Object p0, Object p1, Object p2, Object p3) {
        return (T) standin.compose.Mods.orNull("DensityProvider3.k0", p0, p1, p2, p3);
    }

    /** MeasureScope.layout(width, height, alignmentLines, placementBlock), as k0. */
    default <T> T layout(int width, int height, Object alignmentLines, Object placementBlock) {
        return k0(width, height, alignmentLines, placementBlock);
    }

    /** Density.toPx(dp); the stand-in lays nothing out, so it measures at a density of 1. */
    default float toPx(float p0) {
        return p0;
    }
}
