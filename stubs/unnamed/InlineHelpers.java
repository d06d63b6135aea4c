// Stand-in for InlineHelpers: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class InlineHelpers {
    private InlineHelpers() {
    }

    // compose stand-in: begin
    public static void setCompositeKeyHash(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }
    // compose stand-in: end
}
