// Stand-in for ButtonHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ButtonHelpers {
    public static Object borderKey = null;

    public static Object containerKey = null;

    public static Object contentKey = null;

    public static Object focusedKey = null;

    public static Object primaryKey = null;

    public static Object secondaryKey = null;

    public static Object button(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, int p8, int p9) {
        return standin.compose.Widgets.call("ButtonHelpers.button", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    public static Object checkRange(int p0, int p1) {
        return null;
    }

    public static s62 offset(Object p0, float p1, float p2, int p3) {
        return (s62) standin.compose.Mods.orNull("ButtonHelpers.offset", p0, p1, p2, p3);
    }

    public static UiModifier padded(Object p0, float p1) {
        return (UiModifier) standin.compose.Mods.orNull("ButtonHelpers.padded", p0, p1);
    }

    public static s62 padding(Object p0, float p1) {
        return (s62) standin.compose.Mods.orNull("ButtonHelpers.padding", p0, p1);
    }

    public static s62 padding(Object p0, float p1, float p2, int p3) {
        return (s62) standin.compose.Mods.orNull("ButtonHelpers.padding", p0, p1, p2, p3);
    }

    public static s62 padding(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return (s62) standin.compose.Mods.orNull("ButtonHelpers.padding", p0, p1, p2, p3, p4, p5);
    }

    public static void provideLocal(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Runtime.provide(p2, p0, p1, p3);
    }

    public static Object renderIcon(int p0, Object p1, boolean p2) {
        return standin.compose.Widgets.call("ButtonHelpers.renderIcon", p0, p1, p2);
    }

    public static Object renderIconButton(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int p9, int p10) {
        return standin.compose.Widgets.call("ButtonHelpers.renderIconButton", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    public static void outlinedButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("OutlinedButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); bit 2 of defaults: enabled defaults to true. */
    public static void primaryButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("TextButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = (defaults & 4) != 0 || enabled;
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, border, content); bit 2 of defaults: enabled defaults to true. */
    public static void secondaryButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("TextButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = (defaults & 4) != 0 || enabled;
    }

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, four colors, properties, composer, changed, defaults). */
    public static Object renderScaffold(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, long p7, long p8, long p9, long p10, Object p11, Object p12, int p13, int p14) {
        return standin.compose.Widgets.call("ButtonHelpers.renderScaffold", p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    public static void button(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("Button", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, content). */
    public static void ActionButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("Button", onClick, modifier, content, composer);
        if (n != null) n.enabled = enabled;
    }

    /** AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, four colors, properties, composer, changed, defaults). */
    public static void ConfirmDialog(kotlin.jvm.functions.Function0 onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties, Object composer, int changed, int defaults) {
        standin.compose.Widgets.call("AlertDialog", onDismissRequest, confirmButton, modifier, dismissButton, title, text, composer);
    }

    /** Button(onClick, modifier, enabled, shape, colors, border, content); bit 2 of defaults: enabled defaults to true. */
    public static void enabledButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("Button", onClick, modifier, content, composer);
        if (n != null) n.enabled = (defaults & 4) != 0 || enabled;
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); bit 2 of defaults: enabled defaults to true. */
    public static void plainButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("TextButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = (defaults & 4) != 0 || enabled;
    }
}
