// Stand-in for the static holder ByteArrayUtil of kotlin byte-array calls: each member hands on to
// kotlin.collections.ArraysKt.
package unnamed;

import kotlin.collections.ArraysKt;

public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    public static byte[] concatBytes(byte[] a, byte[] b) {
        return ArraysKt.plus(a, b);
    }

    public static byte[] copyOfRangeBytes(byte[] data, int from, int to) {
        return ArraysKt.copyOfRange(data, from, to);
    }

    public static void clearBytes(byte[] data) {
        ArraysKt.fill(data, (byte) 0, 0, data.length);
    }
}
