// Stand-in for LayerProperties (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class LayerProperties {
    public Object blendMode;

    public Object brush;

    public Object colorFilter;

    public Object compositingStrategy;

    public Object density;

    public Object dirtyFlags;

    public Object offsetX;

    public Object offsetY;

    public Object pivotX;

    public Object pivotY;

    public Object setAlpha(Object p0) {
        return null;
    }

    public Object setCameraDistance(Object p0) {
        return null;
    }

    public Object setRotation(Object p0) {
        return null;
    }

    public Object setRotationX(Object p0) {
        return null;
    }

    public Object setRotationY(Object p0) {
        return null;
    }

    public Object setRotationZ(Object p0) {
        return null;
    }

    public Object setScaleX(Object p0) {
        return null;
    }

    public Object setScaleY(Object p0) {
        return null;
    }

    public Object setStrokeWidth(Object p0) {
        return null;
    }

    public Object setTranslationX(Object p0) {
        return null;
    }

    public Object setTranslationY(Object p0) {
        return null;
    }
}
