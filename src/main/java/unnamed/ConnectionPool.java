/*
 * A callback that takes one item and removes it from one of three collections on the shared
 * CacheSession, then returns Unit. The kind byte, fixed at construction, picks the collection, and
 * the item is cast to that collection's element type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConnectionPool implements Function1 {

    public final byte kind;
    public final CacheSession session;

    public ConnectionPool(CacheSession session, byte kind) {
        this.kind = kind;
        this.session = session;
    }

    // Removes the given item from the session list selected by kind.
    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CacheSession session = this.session;
        switch (kind) {
            case 0:
                session.subscriptions.remove((Subscription) obj);
                return unit;
            case 1:
                session.channels.remove((SessionChannel) obj);
                return unit;
            // Any kind other than 0 or 1 lands here, so the argument is cast to SftpSession, and
            // an object of another type throws ClassCastException.
            default:
                session.sftpSessions.remove((SftpSession) obj);
                return unit;
        }
    }
}
