// Stand-in for DrawConfig (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class DrawConfig {
    public Object alpha;

    public int blendMode;

    public PaintBrush brush;

    public Object cameraDistance;

    public TintFilter colorFilter;

    public int compositingStrategy;

    public float offsetX;

    public float offsetY;

    public float pivotX;

    public float pivotY;

    public Object rotation;

    public Object rotationX;

    public Object rotationY;

    public Object rotationZ;

    public Object scaleX;

    public Object scaleY;

    public Object strokeWidth;

    public Object translationX;

    public Object translationY;
}
