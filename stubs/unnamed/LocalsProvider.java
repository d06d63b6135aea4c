// Stand-in for LocalsProvider (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class LocalsProvider {
    private LocalsProvider() {
    }

    public static void provide(boolean p0, Object p1, Object p2, Object p3, int p4) {
        standin.compose.Runtime.provide(p3, p1, p2, p4);
    }
}
