// Stand-in for ModifierUtils (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Object CLEARED = null;

    public static Object emptyButton = null;

    @SuppressWarnings("unchecked")
    public static <T> T alertDialog(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14) {
        return (T) standin.compose.Widgets.call("ModifierUtils.alertDialog", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    public static Object button(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int p9, int p10) {
        return standin.compose.Widgets.call("ModifierUtils.button", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    public static UiModifier padding(Object p0, float p1) {
        return (UiModifier) standin.compose.Mods.orNull("ModifierUtils.padding", p0, p1);
    }

    public static UiModifier padding(Object p0, float p1, float p2) {
        return (UiModifier) standin.compose.Mods.orNull("ModifierUtils.padding", p0, p1, p2);
    }

    @SuppressWarnings("unchecked")
    public static <T> T paddingSides(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        return (T) standin.compose.Mods.orNull("ModifierUtils.paddingSides", p0, p1, p2, p3, p4, p5);
    }

    @SuppressWarnings("unchecked")
    public static <T> T paddingWithDefaults(Object p0, Object p1, Object p2, Object p3) {
        return (T) standin.compose.Mods.orNull("ModifierUtils.paddingWithDefaults", p0, p1, p2, p3);
    }

    @SuppressWarnings("unchecked")
    public static <T> T preConcat(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("ModifierUtils.preConcat", p0, p1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T preTranslate(Object p0, Object p1, Object p2, Object p3) {
        return (T) standin.compose.Mods.orNull("ModifierUtils.preTranslate", p0, p1, p2, p3);
    }

    public static void provideAll(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Runtime.provide(p2, p0, p1, p3);
    }

    public static void provideSingle(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Runtime.provide(p2, p0, p1, p3);
    }

    @SuppressWarnings("unchecked")
    public static <T> T resumeFailure(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("ModifierUtils.resumeFailure", p0, p1);
    }

    public static Modifier sized(Object p0, float p1) {
        return (Modifier) standin.compose.Mods.orNull("ModifierUtils.sized", p0, p1);
    }

    public static Object sshStatusLabel(boolean p0, Object p1, Object p2, int p3) {
        return standin.compose.Widgets.call("ModifierUtils.sshStatusLabel", p0, p1, p2, p3);
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, border, content). */
    public static void textButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("TextButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void primaryButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("Button", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }
}
