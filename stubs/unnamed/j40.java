// Stand-in for j40 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class j40 {
    public static Object b = null;

    public static long h = (long) 0;

    public j40(long p0) {
    }

    public static long b(float p0, Object p1) {
        return (long) 0;
    }
}
