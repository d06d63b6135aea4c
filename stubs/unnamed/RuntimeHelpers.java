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
}
