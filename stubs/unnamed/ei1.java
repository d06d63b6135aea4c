// Stand-in for ei1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ei1 {
    private ei1() {
    }

    public static q82 a = standin.compose.Dflt.of(q82.class);
}
