// Stand-in for StyleProviders (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class StyleProviders {
    private StyleProviders() {
    }

    public static void provideStyle(Object p0, Object p1, Object p2, Object p3, int p4) {
        standin.compose.Runtime.provide(p3, null, p2, p4);
    }
}
