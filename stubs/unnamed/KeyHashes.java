// Stand-in for KeyHashes: Compose Updater.set of the composite key hash under a renamed holder (outside code).
package unnamed;

public final class KeyHashes {
    private KeyHashes() {
    }

    // compose stand-in: begin
    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }
    // compose stand-in: end
}
