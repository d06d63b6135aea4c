// Stand-in for KeyHashes (outside code): Compose Updater.set of the composite key hash under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class KeyHashes {
    private KeyHashes() {
    }

    public static void setKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }
}
