// Stand-in for the R8-merged static holder CollectionUtils: each member hands on to kotlin.collections.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T last(Iterable<? extends T> items) {
        return CollectionsKt.last(items);
    }

    public static <T> T lastOrNull(Iterable<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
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

    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }

    public static <T> List<T> plusElement(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T> List<T> plusAll(Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }

    public static <T> List<T> concat(Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }

    /**
     * The count comes first, unlike CollectionsKt.drop, whose items come first; the call swaps
     * them back.
     */
    public static <T> List<T> drop(int count, Iterable<? extends T> items) {
        return CollectionsKt.drop(items, count);
    }

    /**
     * The index comes first, unlike CollectionsKt.getOrNull, whose list comes first; index 3 of a
     * three-element list gives null.
     */
    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> items, C destination) {
        return CollectionsKt.toCollection(items, destination);
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return JoinDefaults.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        return JoinDefaults.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    /**
     * The same body as getOrNull above, with the index first: the element at index, or null when
     * it is out of range.
     */
    public static <T> T getBooleanArray(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> Set<T> asSet(T[] items) {
        return ArraysKt.toSet(items);
    }

    public static <K, V> Map<K, V> asMutableMap(Map<K, V> map) {
        return TypeIntrinsics.asMutableMap(map);
    }

    /** Compose Modifier.onPlaced(callback): stored on the chain. */
    public static standin.compose.AnyModifier onPlaced(Object modifier, kotlin.jvm.functions.Function1 onPlaced) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("onPlaced", modifier, onPlaced);
    }
}
