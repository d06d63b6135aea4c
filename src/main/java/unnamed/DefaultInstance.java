package unnamed;

/**
 * Declares no state of its own; use the shared INSTANCE.
 */
public final class DefaultInstance extends pu3 {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

}
