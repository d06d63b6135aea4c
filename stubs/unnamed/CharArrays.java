// Stand-in for the R8-merged static holder CharArrays of kotlin.collections array functions: hands on to ArraysKt.
package unnamed;

import kotlin.collections.ArraysKt;

public final class CharArrays {
    private CharArrays() {
    }

    /** ArraysKt.copyInto with its default arguments: mask bit 4 defaults the start, bit 8 the end of source. */
    public static char[] copyChars(char[] source, char[] destination, int destinationOffset, int mask) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0, source.length);
    }
}
