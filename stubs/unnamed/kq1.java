// Stand-in for the R8-merged static holder kq1; the kotlin members throw as kotlin's when-expressions and
// read-only iterators do.
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class kq1 {
    private kq1() {
    }

    public static NoWhenBranchMatchedException b() {
        throw new NoWhenBranchMatchedException();
    }

    public static NoWhenBranchMatchedException failure() {
        throw new NoWhenBranchMatchedException();
    }

    /** kotlin's check(false), outlined: IllegalStateException("Check failed."). */
    public static IllegalStateException t() {
        throw new IllegalStateException("Check failed.");
    }

    public static NoSuchElementException p() {
        throw new NoSuchElementException();
    }

    public static NoSuchElementException i(String message) {
        throw new NoSuchElementException(message);
    }
}
