// Stand-in for ThemeColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ThemeColors {
    public Object body;

    public Object bodyStrong;

    public TextLook bodyStyle;

    public Object captionStyle;

    public Object codeStyle;

    public Object heading;

    public Object labelStyle;

    public Object primaryText;

    public Object secondaryText;

    public Object small;

    public Object text;

    public Object textColor;

    public lk4 textStyle;

    public Object titleStyle;

    public Object valueStyle;
}
