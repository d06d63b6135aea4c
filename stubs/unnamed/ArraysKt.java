// Stand-in for the static holder ArraysKt that the code names after kotlin's array facade, with its own member
// names: each member hands on to kotlin.collections.ArraysKt.
package unnamed;

import java.util.List;

public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> List<T> E0(T... elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static <T> List<T> asListOf(T... elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static byte[] copyBytes(byte[] source, byte[] destination, int destinationOffset, int start, int end) {
        return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, start, end);
    }

    public static byte[] plus(byte[] a, byte[] b) {
        return kotlin.collections.ArraysKt.plus(a, b);
    }
}
