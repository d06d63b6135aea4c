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

    // app: composable singletons of the authentication list's row buttons, their labels
    public static final o60 h = label(website.sung.mangossh.R.string.common_edit);

    public static final o60 i = label(website.sung.mangossh.R.string.common_details);

    public static final o60 j = label(website.sung.mangossh.R.string.common_remove);

    /** A button's content (a RowScope lambda): the text of the string resource. */
    private static o60 label(int res) {
        return new o60(0, false, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
            standin.compose.Widgets.text(composer, StringResources.stringResource(res, composer), null);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** BackHandler(enabled, onBack): a node whose click is the back action while enabled. */
    public static void f(int changed, int defaults, kotlin.jvm.functions.Function0 onBack, r51 composer, boolean enabled) {
        standin.compose.Node n = standin.compose.Widgets.widget("BackHandler", onBack, composer);
        if (n != null) n.enabled = (defaults & 1) != 0 || enabled;
    }
}
