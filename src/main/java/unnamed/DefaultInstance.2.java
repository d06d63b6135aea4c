package unnamed;

public final class DefaultInstance extends ReceiveEvent {
    /**
     * One shared instance; this class declares no fields of its own.
     */
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
