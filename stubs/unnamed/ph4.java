// Stand-in for ph4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ph4 {
    private ph4() {
    }

    public static long f(Object p0) {
        return (long) 0;
    }
}
