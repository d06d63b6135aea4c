// Stand-in for the R8-merged static holder CoroutineScope2; the kotlin members hand on to kotlin.collections.SetsKt.
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class CoroutineScope2 {
    private CoroutineScope2() {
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

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
