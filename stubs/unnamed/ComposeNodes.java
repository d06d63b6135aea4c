// Stand-in for ComposeNodes: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    // compose stand-in: begin
    public static void updateKeyHash(int hash, Object composer, Object value, Object setter) { standin.compose.Runtime.applyKeyHash(composer, value, setter); }
    // compose stand-in: end
}
