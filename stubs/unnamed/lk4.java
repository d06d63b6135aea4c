// Stand-in for lk4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface lk4 extends TextStyleProvider {
    static lk4 a(Object p0, long p1, Object p2, Object p3, Object p4, long p5, Object p6, Object p7, int p8) {
        return standin.compose.Dflt.of(lk4.class);
    }
}
