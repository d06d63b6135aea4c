// Stand-in for AndroidCompositionLocals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class AndroidCompositionLocals {
    private AndroidCompositionLocals() {
    }

    public static unnamed.hn0 b = standin.compose.Locals.CONTEXT;
}
