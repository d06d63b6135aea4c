// Stand-in for fi1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface fi1 {
    Object a = null;

    static boolean a(long p0, long p1) {
        return false;
    }

    static long c(long p0, long p1) {
        return (long) 0;
    }
}
