// Stand-in for LongComparisons (outside code): the equals step of a Kotlin value class over a long (Compose's Color/Offset equals-impl0).
package unnamed;

public final class LongComparisons {
    private LongComparisons() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
