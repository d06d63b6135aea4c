// Stand-in for LayerProperties (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

/**
 * Holds the layer's fields, but every setter here writes no field and leaves dirtyFlags unchanged,
 * only passing its argument to Mods.orNull, whereas Compose's layer scope stores the value and
 * marks it changed.
 */
public abstract class LayerProperties {
    public int blendMode;

    public Object brush;

    public Object colorFilter;

    public int compositingStrategy;

    public DensityInfo density;

    public int dirtyFlags;

    public float offsetX;

    public float offsetY;

    public float pivotX;

    public float pivotY;

    public Object setAlpha(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setAlpha", p0);
    }

    public Object setCameraDistance(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setCameraDistance", p0);
    }

    public Object setRotation(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setRotation", p0);
    }

    public Object setRotationX(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setRotationX", p0);
    }

    public Object setRotationY(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setRotationY", p0);
    }

    public Object setRotationZ(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setRotationZ", p0);
    }

    public Object setScaleX(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setScaleX", p0);
    }

    public Object setScaleY(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setScaleY", p0);
    }

    public Object setStrokeWidth(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setStrokeWidth", p0);
    }

    public Object setTranslationX(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setTranslationX", p0);
    }

    public Object setTranslationY(Object p0) {
        return standin.compose.Mods.orNull("LayerProperties.setTranslationY", p0);
    }
}
