// Stand-in for LayerShape (outside code): Compose's Shape of a graphics layer, which makes its outline for a size.
package unnamed;

public interface LayerShape {
    ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Object density);
}
