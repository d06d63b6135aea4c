// Stand-in for the static holder Helpers of kotlin's progression helpers: each member hands on to kotlin.internal.
package unnamed;

public final class Helpers {
    private Helpers() {
    }

    /** The last element of the progression from start towards end by step, as a kotlin for loop computes it. */
    public static int progressionLast(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
