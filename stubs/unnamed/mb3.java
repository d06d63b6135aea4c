// Stand-in for mb3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class mb3 {
    private mb3() {
    }

    public static zb3 b = standin.compose.Dflt.of(zb3.class);
}
