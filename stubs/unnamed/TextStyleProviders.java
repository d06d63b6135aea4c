// Stand-in for TextStyleProviders (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextStyleProviders {
    private TextStyleProviders() {
    }

    public static Object provideTextStyle(long p0, Object p1, Object p2, Object p3, int p4) {
        return standin.compose.Widgets.call("TextStyleProviders.provideTextStyle", p0, p1, p2, p3, p4);
    }
}
