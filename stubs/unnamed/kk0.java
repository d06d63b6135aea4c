// Stand-in for kk0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class kk0 {
    private kk0() {
    }

    public static float b(Object p0) {
        return (float) 0;
    }
}
