// Stand-in for kotlin (outside code): the throw helpers of an exhaustive when and of first { } with no match.
package unnamed;

public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
