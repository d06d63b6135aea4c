// Stand-in for gm2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface gm2 {
    default Object g(Object p0) {
        return null;
    }

    static Object k(Object p0, Object p1, int p2, int p3) {
        return null;
    }
}
