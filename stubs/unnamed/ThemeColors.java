// Stand-in for ThemeColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ThemeColors extends Typography {
    public TextLook bodyStrong = new standin.compose.TextStyleImpl();

    public TextLook captionStyle = new standin.compose.TextStyleImpl();

    public TextLook codeStyle = new standin.compose.TextStyleImpl();

    public TextLook heading = new standin.compose.TextStyleImpl();

    public TextLook labelStyle = new standin.compose.TextStyleImpl();

    public TextLook primaryText = new standin.compose.TextStyleImpl();

    public TextLook secondaryText = new standin.compose.TextStyleImpl();

    public TextLook small = new standin.compose.TextStyleImpl();

    public TextLook text = new standin.compose.TextStyleImpl();

    public Object textColor;

    public TextLook textStyle = new standin.compose.TextStyleImpl();

    public TextLook titleStyle = new standin.compose.TextStyleImpl();

    public TextLook valueStyle = new standin.compose.TextStyleImpl();
}
