// Stand-in for CompositionLocals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class CompositionLocals {
    private CompositionLocals() {
    }

    public static unnamed.hn0 LocalContext = standin.compose.Locals.CONTEXT;

    public static void provide(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Runtime.provide(p2, p0, p1, p3);
    }
}
