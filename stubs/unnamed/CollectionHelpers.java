// Stand-in for the R8-merged static holder CollectionHelpers; the kotlin members hand on to kotlin.collections.
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /**
     * Never returns: CollectionsKt.throwIndexOverflow throws the ArithmeticException itself, so
     * the null return is never reached.
     */
    public static ArithmeticException throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
        return null;
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        return JoinDefaults.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static <T> Set<T> toLinkedSet(Iterable<? extends T> items) {
        return CollectionsKt.toCollection(items, new LinkedHashSet<T>());
    }

    public static <T> boolean appendAll(Collection<? super T> destination, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(destination, elements);
    }

    /** An empty composable slot (a composable lambda that draws nothing). */
    public static Object emptySlot = new standin.compose.LambdaImpl(0, false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, f) -> kotlin.Unit.INSTANCE);
}
