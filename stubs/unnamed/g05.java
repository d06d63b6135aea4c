// Stand-in for g05: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class g05 {
    private g05() {
    }

    // kotlin: begin
    public static final kotlinx.coroutines.internal.Symbol t0 = kotlinx.coroutines.flow.SharedFlowKt.NO_VALUE;

    public static kotlinx.coroutines.flow.MutableSharedFlow<Object> n(int replay, int extraBufferCapacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity,
                onBufferOverflow == null ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onBufferOverflow);
    }
    // kotlin: end

    // compose stand-in: begin
    public static void d(Object key, Object effect, Object composer) { standin.compose.Effects.disposable(composer, effect, key); }

    public static void o(Object effect, Object composer) { standin.compose.Effects.side(composer, effect); }

    public static kotlinx.coroutines.CoroutineScope A(Object composer) { return standin.compose.Effects.coroutineScope(composer); }
    // compose stand-in: end
}
