// Stand-in for the static holder Preconditions of kotlin's require() failure: each member throws IllegalArgumentException.
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static IllegalArgumentException invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalArgumentException fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
