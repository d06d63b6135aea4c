// Stand-in for m43 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class m43 {
    private m43() {
    }

    public static n43 a(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("m43.a", p0, p1, p2, p3);
        return standin.compose.Dflt.of(n43.class);
    }
}
