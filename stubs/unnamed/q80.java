// Stand-in for q80 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class q80 {
    private q80() {
    }

    public static Object f = null;

    public static Object h = null;

    public static Object n = null;

    public static Object q = null;

    public static Object u = null;
}
