// Stand-in for e80 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class e80 {
    private e80() {
    }

    public static Object e = null;
}
