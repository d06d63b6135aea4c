// Stand-in for AndroidLocals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class AndroidLocals {
    private AndroidLocals() {
    }

    public static unnamed.hn0 context = standin.compose.Locals.CONTEXT;

    public static unnamed.hn0 localContext = standin.compose.Locals.CONTEXT;

    public static unnamed.hn0 view = standin.compose.Locals.VIEW;
}
