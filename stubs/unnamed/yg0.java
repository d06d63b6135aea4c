// Stand-in for yg0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class yg0 {
    private yg0() {
    }

    public static Object h = null;
}
