// Stand-in for RuntimeSupport (outside code): a merged static helper whose fail(value) never returns; it throws value when it is a Throwable, else an IllegalStateException naming it.
package unnamed;

public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static void fail(Object value) {
        if (value instanceof Throwable) {
            RuntimeSupport.<RuntimeException>rethrow((Throwable) value);
        }
        throw new IllegalStateException(String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
