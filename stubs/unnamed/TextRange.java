// Stand-in for TextRange (outside code): Compose's TextRange value class, start in the high and end in the low 32 bits of a long.
package unnamed;

public final class TextRange {
    private TextRange() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static boolean same(long a, long b) {
        return a == b;
    }
}
