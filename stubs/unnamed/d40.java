// Stand-in for the obfuscated static holder d40 of kotlin.collections calls: each member hands on to
// kotlin.collections.CollectionsKt.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static wrappers over kotlin.collections: each hands on to CollectionsKt, except C1, which goes
 * through JoinDefaults, and G1, which copies the CollectionsKt.plus result into a new ArrayList.
 */
public final class d40 {
    private d40() {
    }

    public static String C1(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return JoinDefaults.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static <T> java.util.ArrayList<T> G1(Collection<? extends T> items, Iterable<? extends T> elements) {
        return new java.util.ArrayList<>(CollectionsKt.plus(items, elements));
    }

    public static <T> List<T> H1(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T extends Comparable<? super T>> List<T> N1(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    public static <T> List<T> O1(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> U1(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> W1(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> Set<T> X1(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static <T> Set<T> Y1(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> T w1(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    public static <T> T y1(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T z1(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }
}
