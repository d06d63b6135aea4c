// Stand-in for u40 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class u40 {
    private u40() {
    }

    public static Object e = null;

    public static Object x = null;
}
