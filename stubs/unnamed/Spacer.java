// Stand-in for Spacer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class Spacer {
    public static Object container(Object p0, Object p1, Object p2, int p3, int p4) {
        return standin.compose.Widgets.call("Spacer.container", p0, p1, p2, p3, p4);
    }

    public static int followingBreak(Object p0, int p1) {
        return (int) 0;
    }

    public static Object place(Object p0, Object p1) {
        return standin.compose.Widgets.call("Spacer.place", p0, p1);
    }

    public static int precedingBreak(Object p0, int p1) {
        return (int) 0;
    }

    public static Object render(Object p0, Object p1, Object p2, int p3) {
        return standin.compose.Widgets.call("Spacer.render", p0, p1, p2, p3);
    }

    public static Object render(Object p0, Object p1, Object p2, int p3, int p4) {
        return standin.compose.Widgets.call("Spacer.render", p0, p1, p2, p3, p4);
    }

    public static Object spacer(Object p0, Object p1) {
        return standin.compose.Widgets.call("Spacer.spacer", p0, p1);
    }

    /** Outline.bounds: each outline kind gives its own rectangle; the base has none. */
    public Rect2 getStyle() {
        return null;
    }
}
