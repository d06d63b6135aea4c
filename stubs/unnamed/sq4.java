// Stand-in for sq4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class sq4 {
    public TextLook f = new standin.compose.TextStyleImpl();

    public TextLook h = new standin.compose.TextStyleImpl();

    public TextLook i = new standin.compose.TextStyleImpl();

    public TextLook j = new standin.compose.TextStyleImpl();

    public TextLook k = new standin.compose.TextStyleImpl();

    public TextLook l = new standin.compose.TextStyleImpl();

    public TextLook o = new standin.compose.TextStyleImpl();
}
