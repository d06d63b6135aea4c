// Stand-in for CoroutineScopeFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class CoroutineScopeFactory {
    // compose stand-in: begin
    public static String string(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }

    public static String stringResource(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }
    // compose stand-in: end
}
