// Stand-in for zg0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class zg0 {
    private zg0() {
    }

    public static Object h = null;
}
