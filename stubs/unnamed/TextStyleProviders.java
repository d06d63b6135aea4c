// Stand-in for TextStyleProviders (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class TextStyleProviders {
    private TextStyleProviders() {
    }

    public static void provideTextStyle(Object p0, Object p1, Object p2, Object p3, int p4) {
        standin.compose.Runtime.provide(p3, null, p2, p4);
    }
}
