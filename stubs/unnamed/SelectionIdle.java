// Stand-in for SelectionIdle (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SelectionIdle {
    private SelectionIdle() {
    }

    public static Object INSTANCE = null;
}
