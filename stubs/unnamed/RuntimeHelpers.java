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
    public static void applyKeyHash(int hash, Object composer, Object setter, Object composer2) { standin.compose.Runtime.setKeyHash(hash, composer, setter); }

    public static void updateKeyHash(int hash, Object composer, Object value, Object setter) { standin.compose.Runtime.applyKeyHash(composer, value, setter); }
    // compose stand-in: end
}
