// Stand-in for DispatchHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class DispatchHelpers {
    private DispatchHelpers() {
    }

    public static standin.compose.AnyModifier clickable(Object p0, boolean p1, Object p2, Object p3, Object p4, int p5) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.Clickable(p4, (p5 & 1) != 0 || p1, p3, (String) p2, null));
    }

    /** resumeCancellableWith(Result.success(value)): resumes through the continuation's dispatcher, unless its job was cancelled. */
    public static void resumeCancellable(kotlin.coroutines.Continuation<?> continuation, Object value) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }
}
