// Stand-in for the static holder ArrayUtils of kotlin array calls: each member hands on to
// kotlin.collections.ArraysKt.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T... elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }

    public static <T> List<T> filterNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        return ArraysKt.plus(a, b);
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return ArraysKt.copyOfRange(data, from, to);
    }

    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int start, int end) {
        return ArraysKt.copyInto(source, destination, destinationOffset, start, end);
    }
}
