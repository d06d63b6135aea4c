// Stand-in for Typography (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class Typography extends sq4 {
    public TextLook body = new standin.compose.TextStyleImpl();

    public TextLook bodyStyle = new standin.compose.TextStyleImpl();

    public SurfaceShape large;
}
