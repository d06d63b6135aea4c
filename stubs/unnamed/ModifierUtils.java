// Stand-in for ModifierUtils (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Object CLEARED = null;

    public static Object button(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int p9, int p10) {
        return null;
    }

    public static UiModifier padding(Object p0, float p1) {
        return standin.compose.Dflt.of(UiModifier.class);
    }

    public static UiModifier padding(Object p0, float p1, float p2) {
        return standin.compose.Dflt.of(UiModifier.class);
    }

    public static Modifier sized(Object p0, float p1) {
        return standin.compose.Dflt.of(Modifier.class);
    }

    public static Object sshStatusLabel(boolean p0, Object p1, Object p2, int p3) {
        return null;
    }
}
