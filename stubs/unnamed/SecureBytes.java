// Stand-in for the R8-merged static holder SecureBytes of kotlin.collections calls: each member hands on to kotlin.collections.ArraysKt.
package unnamed;

import kotlin.collections.ArraysKt;

public final class SecureBytes {
    private SecureBytes() {
    }

    public static void wipe(byte[] bytes) {
        ArraysKt.fill(bytes, (byte) 0, 0, bytes.length);
    }
}
