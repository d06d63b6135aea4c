// Stand-in for t13 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class t13 {
    private t13() {
    }

    public static RuntimeException h(int p0, Object p1, boolean p2) {
        standin.compose.Widgets.call("t13.h", p0, p1, p2);
        return new kotlin.NoWhenBranchMatchedException();
    }

    public static String i(Object p0, int p1, int p2, Object p3, boolean p4) {
        standin.compose.Widgets.call("t13.i", p0, p1, p2, p3, p4);
        return "";
    }
}
