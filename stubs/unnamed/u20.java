// Stand-in for u20 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class u20 {
    private u20() {
    }

    public static ci2 a = standin.compose.Dflt.of(ci2.class);
}
