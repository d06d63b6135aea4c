// Stand-in for ColorLocals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorLocals {
    private ColorLocals() {
    }

    public static unnamed.hn0 current = standin.compose.Locals.COLOR_SCHEME;
}
