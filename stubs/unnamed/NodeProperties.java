// Stand-in for NodeProperties: merged static holder; here its Compose UI node setters (outside code).
package unnamed;

public final class NodeProperties {
    private NodeProperties() {
    }

    // compose stand-in: begin
    public static final ThemeKey setModifier = new ThemeKey((byte) 12);

    public static final ThemeKey setLocals = new ThemeKey((byte) 13);

    public static final ThemeKey setMeasurePolicy = new ThemeKey((byte) 14);

    public static final ThemeKey setKeyHash = new ThemeKey((byte) 15);
    // compose stand-in: end
}
