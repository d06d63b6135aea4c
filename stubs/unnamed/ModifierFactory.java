// Stand-in for ModifierFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static Codec CODEC = new Codec(key -> key);

    public static Object FLOAT_CONVERTER = null;

    // kotlin: Char.isWhitespace().
    public static boolean isBlankChar(char p0) {
        return kotlin.text.CharsKt.isWhitespace(p0);
    }

    public static ComposeContext rememberScroll(Object p0) {
        return standin.compose.Runtime.rememberScroll(p0);
    }

    public static Object renderFilled(Object p0, Object p1, Object p2, int p3) {
        return standin.compose.Widgets.call("ModifierFactory.renderFilled", p0, p1, p2, p3);
    }

    public static Object renderOutlined(Object p0, Object p1, Object p2, int p3) {
        return standin.compose.Widgets.call("ModifierFactory.renderOutlined", p0, p1, p2, p3);
    }

    public static UiModifier scrollable(Object p0, Object p1, boolean p2) {
        standin.compose.Widgets.call("ModifierFactory.scrollable", p0, p1, p2);
        return standin.compose.Dflt.of(UiModifier.class);
    }

    public static standin.compose.AnyModifier tagged(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }

    public static standin.compose.AnyModifier testTag(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }

    public static Object unbox(Object p0) {
        return standin.compose.Mods.orNull("ModifierFactory.unbox", p0);
    }

    public static Object withScroll(Object p0, Object p1, boolean p2) {
        return standin.compose.Mods.orNull("ModifierFactory.withScroll", p0, p1, p2);
    }

    public static standin.compose.AnyModifier withTag(Object p0, Object p1) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.TestTag(String.valueOf(p1)));
    }
}
