// Stand-in for uj1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class uj1 {
    // compose stand-in: begin
    public static Object D = null;

    public static Object D(Object p0, boolean p1, Object p2, Object p3, Object p4, int p5) {
        return null;
    }

    public static s62 E(Object p0, boolean p1, Object p2, Object p3, Object p4, Object p5, Object p6, int p7) {
        return standin.compose.Dflt.of(s62.class);
    }
    // compose stand-in: end
}
