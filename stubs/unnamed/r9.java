// Stand-in for r9 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface r9 {
    // compose stand-in: begin
    static s62 K(Object p0, float p1) {
        return standin.compose.Dflt.of(s62.class);
    }

    static s62 L(Object p0, float p1, float p2) {
        return standin.compose.Dflt.of(s62.class);
    }

    static Object M(Object p0, float p1, float p2, int p3) {
        return null;
    }

    static s62 N(Object p0, float p1, float p2, float p3, float p4) {
        return standin.compose.Dflt.of(s62.class);
    }

    static s62 O(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return standin.compose.Dflt.of(s62.class);
    }

    static Object a(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, long p7, long p8, long p9, long p10, Object p11, Object p12, int p13, int p14) {
        return null;
    }
    // compose stand-in: end
}
