// Stand-in for NodeProperties (outside code): merged static holder; here its Compose UI node setters; members generated from their callers, plain defaults.
package unnamed;

public final class NodeProperties {
    private NodeProperties() {
    }

    public static ThemeKey setKeyHash = new ThemeKey((byte) 15);

    public static ThemeKey setLocals = new ThemeKey((byte) 13);

    public static ThemeKey setMeasurePolicy = new ThemeKey((byte) 14);

    public static ThemeKey setModifier = new ThemeKey((byte) 12);

    public static Object start = null;
}
