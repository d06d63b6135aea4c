// Stand-in for RuntimeHelpers: merged static holder; here its Compose node-update members (outside code).
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    // kotlin: begin
    // The exception of a boxed failed kotlin.Result.
    public static Throwable failureOf(Object result) {
        return ((kotlin.Result.Failure) result).exception;
    }
    // kotlin: end

    // compose stand-in: begin
    public static void applyKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.setKeyHash(p0, p1, p2);
    }

    public static void updateKeyHash(int p0, Object p1, Object p2, Object p3) {
        standin.compose.Runtime.applyKeyHash(p1, p2, p3);
    }
    // compose stand-in: end

    // kotlin: begin (2)
    /** The IllegalStateException of a failed checkNotNull / requireNotNull. */
    public static IllegalStateException newIllegalState(String message) {
        return new IllegalStateException(message);
    }

    /** String concatenation of three parts. */
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
    // kotlin: end (2)
}
