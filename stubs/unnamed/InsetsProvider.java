// Stand-in for InsetsProvider (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class InsetsProvider {
    private InsetsProvider() {
    }

    public static Object current(Object p0) {
        return standin.compose.Widgets.call("InsetsProvider.current", p0);
    }
}
