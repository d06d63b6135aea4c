// Stand-in for qa0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class qa0 {
    private qa0() {
    }

    public static unnamed.hn0 a = standin.compose.Locals.CONTENT_COLOR;
}
