// Stand-in for xe (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class xe {
    private xe() {
    }

    public static r54 b(float p0, Object p1, Object p2, int p3, int p4) {
        standin.compose.Widgets.call("xe.b", p0, p1, p2, p3, p4);
        return standin.compose.Dflt.of(r54.class);
    }
}
