// Stand-in for ComposeNodes (outside code): merged static holder; here its Compose node-update members; members generated from their callers, plain defaults.
package unnamed;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static void updateKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }
}
