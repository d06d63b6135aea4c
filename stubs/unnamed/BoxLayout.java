// Stand-in for BoxLayout (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static Object box(Object p0, Object p1, int p2) {
        return standin.compose.Widgets.call("BoxLayout.box", p0, p1, p2);
    }

    /** Box(modifier) with no content: a node holding the modifier. */
    public static void layout(Object modifier, Object composer, int changed) {
        standin.compose.Widgets.call("BoxLayout.layout", modifier, composer, changed);
    }
}
