// Stand-in for ih4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ih4 {
    private ih4() {
    }

    public static Object b(Object p0) {
        return standin.compose.Widgets.call("ih4.b", p0);
    }
}
