// Stand-in for ModifierHelper (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierHelper {
    private ModifierHelper() {
    }

    public static Object Text(Object p0, Object p1, Object p2, long p3, Object p4, int p5, int p6) {
        return standin.compose.Widgets.call("ModifierHelper.Text", p0, p1, p2, p3, p4, p5, p6);
    }
}
