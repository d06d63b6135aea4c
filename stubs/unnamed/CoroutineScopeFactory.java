// Stand-in for CoroutineScopeFactory (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class CoroutineScopeFactory {
    // compose stand-in: begin
    public static String string(int p0, Object p1) {
        standin.compose.Widgets.call("CoroutineScopeFactory.string", p0, p1);
        return "";
    }

    public static Object stringResource(int p0, Object p1) {
        return standin.compose.Widgets.call("CoroutineScopeFactory.stringResource", p0, p1);
    }
    // compose stand-in: end
}
