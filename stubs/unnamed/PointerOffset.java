// Stand-in for PointerOffset (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class PointerOffset {
    public PointerOffset(long p0) {
    }

    public static boolean same(long p0, long p1) {
        return false;
    }
}
