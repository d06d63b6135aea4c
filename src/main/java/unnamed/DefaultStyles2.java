/*
 * Holds two static style values: defaultStyle, built once from StyleSource.DEFAULT, and
 * LocalDefaultStyleValue.
 */
package unnamed;

public abstract class DefaultStyles2 {
    public static final ThemeKey2 defaultStyle;
    public static final hn0 LocalDefaultStyleValue = qa0.a;

    static {
        StyleSource source = StyleSource.DEFAULT;
        defaultStyle = new hn0(source, (byte) 0);
    }
}
