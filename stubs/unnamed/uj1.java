// Stand-in for uj1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class uj1 {
    // compose stand-in: begin
    public static Object D = null;

    public static Object D(Object p0, boolean p1, Object p2, Object p3, Object p4, int p5) {
        return standin.compose.Mods.orNull("uj1.D", p0, p1, p2, p3, p4, p5);
    }

    public static s62 E(Object p0, boolean p1, Object p2, Object p3, Object p4, Object p5, Object p6, int p7) {
        return (s62) standin.compose.Mods.orNull("uj1.E", p0, p1, p2, p3, p4, p5, p6, p7);
    }
    // compose stand-in: end
}
