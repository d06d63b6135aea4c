// Stand-in for ke (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ke {
    private ke() {
    }

    public static int l(int p0, int p1, int p2) {
        return (int) 0;
    }
}
