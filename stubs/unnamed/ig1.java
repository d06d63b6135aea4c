// Stand-in for ig1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ig1 {
    private ig1() {
    }

    public static Object a(Object p0) {
        return null;
    }

    public static Object d(Object p0) {
        return null;
    }
}
