/*
 * A KexPacket case with no fields, exposed through the shared INSTANCE.
 */
package unnamed;

public final class DefaultGuard extends KexPacket {
    public static final DefaultGuard INSTANCE = new DefaultGuard();
}
