// Stand-in for ys1: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class ys1 {
    private ys1() {
    }

    // kotlin: begin
    public static void K(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
    // kotlin: end

    // compose stand-in: begin
    public static p51 Y(Object p0) {
        return standin.compose.Runtime.compositionContext(p0);
    }
    // compose stand-in: end

    // app: composable singletons of the host editor: the Mosh command dialog's title (j), the labels of the
    // workspace's session name (k) and of the session it attaches to (l), the agent keys dialog's title (o)
    public static final o60 j = new o60(0, false, new FieldLabel(website.sung.mangossh.R.string.host_editor_mosh_server_command));

    public static final o60 k = new o60(0, false, new FieldLabel(website.sung.mangossh.R.string.workspace_name));

    public static final o60 l = new o60(0, false, new FieldLabel(website.sung.mangossh.R.string.host_editor_workspace_session));

    public static final o60 o = new o60(0, false, new FieldLabel(website.sung.mangossh.R.string.host_policy_agent));

    // compose stand-in: begin
    /**
     * A setting row choosing one of options (label, value shown, selected, options, option labels, on-select, test tag,
     * flags, the value shown instead when given): a node tagged testTag with the label and the value, and under it one
     * item per option, labelled by optionLabel(option), tagged testTag_key (key: "default" for null, an enum's name in
     * lower case, else the option as text), checked when it is the selected one; clicking an item hands its option to
     * onSelect. The menu is always listed (there is no popup).
     */
    public static void o(String label, String value, Object selected, java.util.List options, Object optionLabel, kotlin.jvm.functions.Function1 onSelect,
            String testTag, boolean b1, boolean b2, boolean b3, String shownValue, r51 composer, int changed, int defaults) {
        standin.compose.ComposerImpl c = (standin.compose.ComposerImpl) composer;
        c.startReplaceGroup(-1105460150);
        standin.compose.Node row = c.emit("DropdownRow", (kotlin.jvm.functions.Function2<Object, Object, Object>) (cc, ch) -> {
            standin.compose.Widgets.text(c, label, null);
            standin.compose.Widgets.text(c, shownValue != null ? shownValue : value, null);
            for (Object option : (java.util.List<Object>) options) {
                c.startMovableGroup(-1105460151, option);
                String key = option == null ? "default" : option instanceof Enum ? ((Enum<?>) option).name().toLowerCase(java.util.Locale.ROOT)
                        : String.valueOf(option);
                kotlin.jvm.functions.Function0<Object> pick = () -> onSelect.invoke(option);
                standin.compose.Node item = standin.compose.Widgets.widget("DropdownMenuItem", pick, ModifierFactory.testTag(null, testTag + "_" + key),
                        (String) standin.compose.Fn.call(optionLabel, option, c, 0), c);
                item.checked = java.util.Objects.equals(option, selected);
                c.end(false);
            }
            return null;
        });
        row.modifier = ModifierFactory.testTag(null, testTag);
        c.end(false);
    }

    /** A setting row (title, summary, on-click, modifier, flags): the generic widget, with the summary as a text under it. */
    public static void q(String title, String summary, kotlin.jvm.functions.Function0 onClick, s62 modifier, boolean b1, Object p5, boolean b2, Object p7,
            r51 composer, int changed, int defaults) {
        standin.compose.Widgets.call("ys1.q", title, onClick, modifier, new o60(0, false,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> standin.compose.Widgets.text(c, summary, null)), composer);
    }
    // compose stand-in: end

    /** The window insets PinEntryField pads its content by (the stand-in has no window insets). */
    public static vt1 B = standin.compose.Dflt.of(vt1.class);

    /** Modifier.windowInsetsPadding(insets). */
    public static standin.compose.AnyModifier f0(Object modifier, vt1 insets) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("windowInsetsPadding", modifier, insets);
    }
}
