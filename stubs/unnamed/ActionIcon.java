// Stand-in for ActionIcon (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ActionIcon {
    private ActionIcon() {
    }

    public static Object linearProgress(Object p0, Object p1, long p2, long p3, int p4, float p5, Object p6, Object p7, int p8) {
        return standin.compose.Widgets.call("ActionIcon.linearProgress", p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
