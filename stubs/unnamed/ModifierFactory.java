// Stand-in for ModifierFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static Object CODEC = null;

    public static Object FLOAT_CONVERTER = null;

    public static Object isBlankChar(char p0) {
        return null;
    }

    public static ComposeContext rememberScroll(Object p0) {
        return standin.compose.Dflt.of(ComposeContext.class);
    }

    public static Object renderFilled(Object p0, Object p1, Object p2, int p3) {
        return null;
    }

    public static Object renderOutlined(Object p0, Object p1, Object p2, int p3) {
        return null;
    }

    public static UiModifier scrollable(Object p0, Object p1, boolean p2) {
        return standin.compose.Dflt.of(UiModifier.class);
    }

    public static Modifier tagged(Object p0, Object p1) {
        return standin.compose.Dflt.of(Modifier.class);
    }

    public static s62 testTag(Object p0, Object p1) {
        return standin.compose.Dflt.of(s62.class);
    }

    public static Object unbox(Object p0) {
        return null;
    }

    public static Object withScroll(Object p0, Object p1, boolean p2) {
        return null;
    }

    public static UiModifier withTag(Object p0, Object p1) {
        return standin.compose.Dflt.of(UiModifier.class);
    }
}
