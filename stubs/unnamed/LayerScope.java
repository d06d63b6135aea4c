// Stand-in for LayerScope (outside code): Compose's reusable graphics-layer scope the layer block writes its shape and clip into.
package unnamed;

public class LayerScope {
    public LayerShape shape;
    public boolean clip;
    public long size;
    public LayoutDirection layoutDirection;
    public Object density;
    public ShapeOutline outline;
    public float offsetX;
    public float offsetY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public long origin;

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setOrigin(long origin) {
        this.origin = origin;
    }
}
