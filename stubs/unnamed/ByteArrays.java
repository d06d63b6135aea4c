// Stand-in for the static holder ByteArrays of kotlin byte-array calls: each member hands on to
// kotlin.collections.ArraysKt.
package unnamed;

import kotlin.collections.ArraysKt;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] copyRange(byte[] data, int from, int to) {
        return ArraysKt.copyOfRange(data, from, to);
    }

    public static byte[] concat(byte[]... parts) {
        byte[] result = new byte[0];
        for (byte[] part : parts) {
            result = ArraysKt.plus(result, part);
        }
        return result;
    }
}
