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
        return null;
    }

    public static Object checkRange(int p0, int p1) {
        return null;
    }

    public static s62 offset(Object p0, float p1, float p2, int p3) {
        return standin.compose.Dflt.of(s62.class);
    }

    public static UiModifier padded(Object p0, float p1) {
        return standin.compose.Dflt.of(UiModifier.class);
    }

    public static s62 padding(Object p0, float p1) {
        return standin.compose.Dflt.of(s62.class);
    }

    public static s62 padding(Object p0, float p1, float p2, int p3) {
        return standin.compose.Dflt.of(s62.class);
    }

    public static s62 padding(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return standin.compose.Dflt.of(s62.class);
    }

    public static Object renderIcon(int p0, Object p1, boolean p2) {
        return null;
    }

    public static Object renderIconButton(Object p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int p9, int p10) {
        return null;
    }
}
