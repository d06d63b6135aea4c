// Stand-in for ChannelFactory: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public class ChannelFactory {
    protected ChannelFactory() {
    }

    // appcompat's AppCompatResources.getDrawable: the drawable of a resource id, vector drawables included.
    public static android.graphics.drawable.Drawable loadDrawable(android.content.Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    // kotlin: begin
    public static <T> java.util.List<T> asList(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static <T> java.util.List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> java.util.List<T> singletonList(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static ArithmeticException throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
        return null;
    }

    public static ArithmeticException throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        return null;
    }

    public static <T> java.util.List<T> newListBuilder() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static <T> java.util.List<T> newRangeList() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    public static <T> java.util.List<T> build(java.util.List<T> builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    public static <T> java.util.List<T> buildList(java.util.List<T> builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    public static <T> java.util.List<T> toList(java.util.List<T> builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    public static kotlinx.coroutines.channels.Channel<Object> create(int capacity) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    // Bits of defaults: 1 capacity (rendezvous), 2 overflow (suspend), 4 no undelivered-element handler.
    public static kotlinx.coroutines.channels.Channel<Object> create(int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, kotlin.jvm.functions.Function1 onUndeliveredElement,
            int defaults) {
        // A null onBufferOverflow falls back to SUSPEND here even when bit 2 is clear;
        // kotlinx.coroutines' Channel declares that parameter non-null, so a null passed to it
        // from Java fails its parameter check instead.
        return kotlinx.coroutines.channels.ChannelKt.Channel((defaults & 1) != 0 ? kotlinx.coroutines.channels.Channel.RENDEZVOUS : capacity,
                (defaults & 2) != 0 || onBufferOverflow == null ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onBufferOverflow,
                (defaults & 4) != 0 ? null : onUndeliveredElement);
    }

    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        // Kotlin's runBlocking lets an InterruptedException reach its caller; this stub instead
        // sets the thread's interrupt flag again and rethrows the exception wrapped in an
        // IllegalStateException, so callers catching InterruptedException never see it here.
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
    // kotlin: end

    // compose stand-in: begin
    public static kotlinx.coroutines.CoroutineScope createCoroutineScope(Object p0) {
        return standin.compose.Effects.coroutineScope(p0);
    }

    public static void disposableEffect(Object p0, Object p1, Object p2) {
        standin.compose.Effects.disposable(p2, p1, p0);
    }

    public static void launchEffect(Object p0, Object p1, Object p2) {
        standin.compose.Effects.launched(p1, p0, p2);
    }

    public static void launchedEffect(Object p0, Object p1, Object p2) {
        standin.compose.Effects.launched(p1, p0, p2);
    }

    public static void runEffect(Object p0, Object p1, Object p2, Object p3) {
        standin.compose.Effects.launched(p3, p2, p0, p1);
    }

    public static kotlinx.coroutines.CoroutineScope scope(Object p0) {
        return standin.compose.Effects.coroutineScope(p0);
    }
    // compose stand-in: end

    // kotlin: Collection.indices and List.lastIndex.
    public static kotlin.ranges.IntRange indices(java.util.Collection<?> collection) {
        return kotlin.collections.CollectionsKt.getIndices(collection);
    }

    public static int lastIndex(java.util.List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** Icons.Default.Add. */
    public static standin.compose.IconRef defaultLabel() {
        return new standin.compose.IconRef("Add");
    }

    /** CircularProgressIndicator() with its default look: a progress node. */
    public static void loadingIndicator(int changed, UiComposer composer) {
        standin.compose.Widgets.call("ProgressIndicators.circular", composer);
    }

    /** The app's own capacity row that R8 merged in: used of total bytes. */
    public static void capacityContent(Capacity capacity, UiComposer composer, int changed) {
        standin.compose.Widgets.call("Text", capacity.used + " / " + capacity.total, composer);
    }

    /** Modifier.drawBehind(onDraw): stored on the chain, nothing is drawn. */
    public static UiModifier withDrawAction(UiModifier modifier, kotlin.jvm.functions.Function1 onDraw) {
        return (UiModifier) standin.compose.Mods.orNull("drawBehind", modifier, onDraw);
    }

    /** A Surface-like container (modifier, shape, colors, border, text style, color, elevation, content): a node composing its content. */
    public static void create(Object modifier, Object shape, Object colors, Object border, Object textStyle, long color, float elevation, Object content, Object composer, int changed) {
        standin.compose.Widgets.call("Surface", modifier, content, composer);
    }

    public static void renderSection(Object modifier, Object shape, Object colors, Object border, Object textStyle, long color, float elevation, Object content, Object composer, int changed) {
        create(modifier, shape, colors, border, textStyle, color, elevation, content, composer, changed);
    }

    // compose: the nearest ancestor node with the given traverse key, or null
    public static Object find(GestureNode node, Object key) {
        for (GestureNode ancestor = node.parent; ancestor != null; ancestor = ancestor.parent) {
            if (key.equals(ancestor.traverseKey)) {
                return ancestor;
            }
        }
        return null;
    }

    /** Compose's mutableStateOf(value, policy); the stand-in state compares by equals whatever the policy. */
    public static standin.compose.StateImpl createState(Object value, EqualityPolicy policy) {
        return standin.compose.Runtime.mutableStateOf(value);
    }

    /** Modifier.alpha: kept on the chain; the stand-in draws nothing. */
    public static standin.compose.AnyModifier alpha(Object modifier, float alpha) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("alpha", modifier, alpha);
    }
}
