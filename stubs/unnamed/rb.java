// Stand-in for rb (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class rb {
    private rb() {
    }

    public static Object b(Object p0, Object p1, Object p2, Object p3, boolean p4, Object p5, Object p6, Object p7, int p8, int p9) {
        return standin.compose.Widgets.call("rb.b", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    /** DropdownMenu(expanded, onDismissRequest, ...): its items are composed only while it is expanded. */
    public static void a(boolean expanded, Object onDismissRequest, Object modifier, Object offset, Object scrollState, Object properties, long color, float elevation, Object content, r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("DropdownMenu", onDismissRequest, modifier, expanded ? content : null, composer);
    }
}
