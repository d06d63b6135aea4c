// Stand-in for the obfuscated static holder fl of kotlin.collections array calls: each member hands on to
// kotlin.collections.ArraysKt.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class fl {
    private fl() {
    }

    public static <T> List<T> E0(T[] items) {
        return ArraysKt.toList(items);
    }

    public static byte[] n0(byte[] data, int from, int to) {
        return ArraysKt.copyOfRange(data, from, to);
    }

    public static byte[] g0(byte[] source, byte[] destination, int destinationOffset, int start, int end) {
        return ArraysKt.copyInto(source, destination, destinationOffset, start, end);
    }

    // Bit 1 of the mask leaves the destination offset at its default, 0.
    public static byte[] k0(byte[] source, byte[] destination, int destinationOffset, int start, int end, int defaults) {
        return ArraysKt.copyInto(source, destination, (defaults & 2) != 0 ? 0 : destinationOffset, start, end);
    }

    public static void t0(long[] array, long value) {
        ArraysKt.fill(array, value, 0, array.length);
    }

    public static <T> void u0(T[] array, T value) {
        ArraysKt.fill(array, value, 0, array.length);
    }

    public static int w0(long[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static <T> List<T> v0(T[] items) {
        return ArraysKt.filterNotNull(items);
    }

    public static <T> int y0(T[] items, T element) {
        return ArraysKt.indexOf(items, element);
    }
}
