// Stand-in for xg4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class xg4 {
    private xg4() {
    }

    public static Object a(float p0, float p1) {
        return null;
    }
}
