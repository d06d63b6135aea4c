// Stand-in for TextAttributes (outside code): Compose text attribute constants as the UI code names them.
package unnamed;

public final class TextAttributes {
    private TextAttributes() {
    }

    /** The font weight of a row title (FontWeight.SemiBold). */
    public static final FontWeightRef TITLE = new FontWeightRef.Weight(600);
}
