// Stand-in for ja (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ja {
    private ja() {
    }

    public static Object b = null;
}
