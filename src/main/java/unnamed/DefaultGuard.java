package unnamed;

public final class DefaultGuard extends KexMessage {
    /**
     * Single shared instance; this class adds no fields of its own.
     */
    public static final DefaultGuard INSTANCE = new DefaultGuard();
}
