// Stand-in for the R8-merged static holder CoroutineScope2; the kotlin members hand on to kotlin.collections.SetsKt.
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Kotlin set builders that hand on to kotlin's SetsKt and CollectionsKt, plus Material IconButton
 * calls; each iconButton call yields one widget node, which counts as enabled when bit 4 of
 * defaults is set.
 */
public class CoroutineScope2 {
    protected CoroutineScope2() {
    }

    public static <T> Set<T> singleton(T element) {
        return SetsKt.setOf(element);
    }

    public static <T> Set<T> of(T element) {
        return SetsKt.setOf(element);
    }

    public static <T> Set<T> setOf(T element) {
        return SetsKt.setOf(element);
    }

    public static <T> Set<T> singletonSet(T element) {
        return SetsKt.setOf(element);
    }

    public static <T> Set<T> build(Set<T> builder) {
        return SetsKt.build(builder);
    }

    // compose stand-in: the Material icon button as the shortcut rows call it.
    public static Object render(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        return standin.compose.Widgets.call("IconButton", onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void iconButton(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content, Object composer, int changed, int defaults) {
        standin.compose.Node n = standin.compose.Widgets.widget("IconButton", onClick, modifier, content, composer);
        if (n != null) n.enabled = (defaults & 4) != 0 || enabled;
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void render(kotlin.jvm.functions.Function0 onClick, s62 modifier, boolean enabled, Object colors, Object interactionSource, o60 content, r51 composer, int changed, int defaults) {
        iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
