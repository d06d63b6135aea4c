// Stand-in for the R8-merged static holder CollectionOps: each member hands on to kotlin.collections.
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    /**
     * Here and in getOrNull the number comes first, unlike CollectionsKt, whose items come first.
     */
    public static <T> List<T> drop(int count, Iterable<? extends T> items) {
        return CollectionsKt.drop(items, count);
    }

    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T singleOrNull(Iterable<? extends T> items) {
        return CollectionsKt.singleOrNull(items);
    }

    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    public static <T> List<T> plus(Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }
}
