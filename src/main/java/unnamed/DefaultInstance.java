/*
 * Stateless KexPacket subtype exposed through one shared INSTANCE object.
 */
package unnamed;

public final class DefaultInstance extends KexPacket {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

}
