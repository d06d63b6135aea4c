// Stand-in for AppTypography (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class AppTypography extends ThemeColors {

    /** The style of screen headers. */
    public TextLook headerStyle = new standin.compose.TextStyleImpl();
}
