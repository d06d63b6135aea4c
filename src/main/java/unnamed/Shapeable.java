/*
 * Implemented by anything that accepts a new ShapeAppearanceSpec for its shape.
 */
package unnamed;

public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceSpec shapeAppearance);
}
