// Stand-in for the R8-merged static holder FailureReporter of kotlin's outlined failures; each member throws what kotlin throws there.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class FailureReporter {
    private FailureReporter() {
    }

    /** An exhaustive when that matched no branch. */
    public static NoWhenBranchMatchedException report() {
        throw new NoWhenBranchMatchedException();
    }

    /** An exhaustive when that matched no branch, as HostEditorSection names it. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** A field whose byte size is actual where expected is required. */
    public static IllegalStateException report(long expected, long actual, String field) {
        throw new IllegalStateException(field + ": " + actual + " bytes, expected " + expected);
    }

    /** An exhaustive when that matched no branch, thrown where no value is returned. */
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** A MutableVector (or list) emptied past its last element. */
    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** An iterator moved past its first or last element (kotlin's NoSuchElementException()). */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** A when over an enum that met a constant it has no branch for. */
    public static void reportUnexpectedCase() {
        throw new NoWhenBranchMatchedException();
    }

    /** kotlin's error(message). */
    public static IllegalStateException report(String message) {
        throw new IllegalStateException(message);
    }

    /** An exhaustive when that matched no branch (kotlin's NoWhenBranchMatchedException). */
    public static NoWhenBranchMatchedException noMatchingBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** A Kaitai struct's _check that failed: the field id holds actual where expected is required. */
    public static io.kaitai.struct.ConsistencyError reportMismatch(Object expected, Object actual, String id) {
        throw new io.kaitai.struct.ConsistencyError(id, actual, expected);
    }

    /** A Kaitai struct's read whose validation expression failed on actual at the path. */
    public static io.kaitai.struct.KaitaiStream.ValidationExprError reportFailure(Object actual, io.kaitai.struct.KaitaiStream io, String path) {
        throw new io.kaitai.struct.KaitaiStream.ValidationExprError(actual, io, path);
    }
}
