// Stand-in for xb3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class xb3 {
    private xb3() {
    }

    public static Object KEY = null;

    public static Object p = null;

    public static Object q = null;

    public static Object v = null;

    public static Object w = null;
}
