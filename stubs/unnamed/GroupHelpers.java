// Stand-in for GroupHelpers: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class GroupHelpers {
    private GroupHelpers() {
    }

    // compose stand-in: begin
    public static void setHashIfChanged(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }
    // compose stand-in: end
}
