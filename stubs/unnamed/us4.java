// Stand-in for us4: merged static holder; here its Compose modifier members (outside code).
package unnamed;

public final class us4 {
    private us4() {
    }

    // compose stand-in: begin
    public static standin.compose.AnyModifier J(Object p0, Object p1) {
        return (standin.compose.AnyModifier) standin.compose.Runtime.materialize(p0, p1);
    }
    // compose stand-in: end

    /** BackHandler(enabled, onBack): a node whose click is the back action while enabled. */
    public static void f(int changed, int defaults, kotlin.jvm.functions.Function0 onBack, r51 composer, boolean enabled) {
        standin.compose.Node n = standin.compose.Widgets.widget("BackHandler", onBack, composer);
        if (n != null) n.enabled = (defaults & 1) != 0 || enabled;
    }
}
