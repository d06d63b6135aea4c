// Stand-in for uq4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class uq4 {
    private uq4() {
    }

    public static unnamed.hn0 a = standin.compose.Locals.TYPOGRAPHY;
}
