// Stand-in for g05: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class g05 {
    private g05() {
    }

    // kotlin: begin
    public static final kotlinx.coroutines.internal.Symbol t0 = kotlinx.coroutines.flow.SharedFlowKt.NO_VALUE;

    public static kotlinx.coroutines.flow.MutableSharedFlow<Object> n(int replay, int extraBufferCapacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        // A null policy gives SUSPEND here, whereas the library's MutableSharedFlow takes a
        // non-null parameter and throws when Java passes it null.
        return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity,
                onBufferOverflow == null ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onBufferOverflow);
    }
    // kotlin: end

    // compose stand-in: begin
    public static kotlinx.coroutines.CoroutineScope A(Object p0) {
        return standin.compose.Effects.coroutineScope(p0);
    }

    public static void d(Object p0, Object p1, Object p2) {
        standin.compose.Effects.disposable(p2, p1, p0);
    }

    public static void o(Object p0, Object p1) {
        standin.compose.Effects.side(p1, p0);
    }
    // compose stand-in: end

    /** Modifier.padding(all). */
    public static standin.compose.AnyModifier s(Object modifier, float all) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("padding", modifier, all);
    }

    /** LaunchedEffect(key, block). */
    public static void i(kotlin.jvm.functions.Function2 block, r51 composer, Object key) {
        standin.compose.Effects.launched(composer, block, key);
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void k(Object key1, Object key2, Object key3, kotlin.jvm.functions.Function2 block, r51 composer) {
        standin.compose.Effects.launched(composer, block, key1, key2, key3);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void j(Object key1, Object key2, kotlin.jvm.functions.Function2 block, r51 composer) {
        standin.compose.Effects.launched(composer, block, key1, key2);
    }
}
