/*
 * Stateless KexPacket with a shared instance, INSTANCE, created during class initialization.
 */
package unnamed;

public final class SharedInstanceHolder extends KexPacket {
    public static final SharedInstanceHolder INSTANCE;

    public SharedInstanceHolder() {
        super();
    }

    static {
        SharedInstanceHolder instance = new SharedInstanceHolder();
        INSTANCE = instance;
    }

}
