// Stand-in for gp3: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class gp3 {
    private gp3() {
    }

    // compose stand-in: begin
    public static void o(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }

    public static void p(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }
    // compose stand-in: end

    /** Kotlin string template outline: the three parts in order. */
    public static String x(String a, String b, String c) {
        return a + b + c;
    }

    /** Kotlin string template outline: the five parts in order. */
    public static String h(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Icon path command (curve or line): icons are not drawn, the builder is handed back. */
    public static d81 t(d81 path, float a, float b, float c, float d) {
        return path;
    }

    /** The restart lambda of a composable wrapper that composes its content. */
    public static void n(int changed, o60 content, r51 composer, boolean force) {
        standin.compose.Widgets.content((standin.compose.ComposerImpl) (Object) composer, content);
    }
}
