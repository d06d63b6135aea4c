// Stand-in for y40 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class y40 {
    private y40() {
    }

    public static a50 a(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("y40.a", p0, p1, p2, p3);
        return standin.compose.Dflt.of(a50.class);
    }
}
