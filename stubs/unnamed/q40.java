// Stand-in for q40 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class q40 {
    private q40() {
    }

    public static unnamed.hn0 a = standin.compose.Locals.COLOR_SCHEME;

    public static long b(long p0, Object p1) {
        standin.compose.Widgets.call("q40.b", p0, p1);
        return (long) 0;
    }
}
