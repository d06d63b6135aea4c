// Stand-in for Spacer (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class Spacer {
    public static Object container(Object p0, Object p1, Object p2, int p3, int p4) {
        return null;
    }

    public static int followingBreak(Object p0, int p1) {
        return (int) 0;
    }

    public static Object place(Object p0, Object p1) {
        return null;
    }

    public static int precedingBreak(Object p0, int p1) {
        return (int) 0;
    }

    public static Object render(Object p0, Object p1, Object p2, int p3) {
        return null;
    }

    public static Object render(Object p0, Object p1, Object p2, int p3, int p4) {
        return null;
    }

    public static Object spacer(Object p0, Object p1) {
        return null;
    }
}
