// Stand-in for DrawSettings (outside code): the graphics-layer values a Compose layer block copies (translation, stroke width, rotation).
package unnamed;

public class DrawSettings {
    public float translationX;
    public float translationY;
    public float strokeWidth;
    public float rotation;
}
