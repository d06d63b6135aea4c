/*
 * Tracks the connections opened through a Dialer for one id and key of a TsnetManager. Both
 * methods are synchronized, so opening and closing do not interleave on one pool. openSession
 * refuses to work once the pool is closed or the lifecycle deferred has completed, and checks the
 * deferred again after dialing. close runs once, closes every tracked session, clears the set and
 * hands a ManagerTask to the manager's scope.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class SessionPool implements Closeable {
    public final TsnetManager manager;
    public final Dialer dialer;
    public final long id;
    public final Object key;
    public final SocksProxyConfig proxyConfig;
    /**
     * Set only by close through compareAndSet, so a second close returns at once.
     */
    public final AtomicBoolean closed;
    public final LinkedHashSet sessions;
    /**
     * Created uncompleted with a null parent; openSession checks it both before and after dialing.
     */
    public final CompletableDeferred<Unit> lifecycle;

    public SessionPool(TsnetManager manager, Dialer dialer, long id, Object key, SocksProxyConfig proxyConfig) {
        super();
        this.manager = manager;
        this.dialer = dialer;
        this.id = id;
        this.key = key;
        this.proxyConfig = proxyConfig;
        this.closed = new AtomicBoolean(false);
        this.sessions = new LinkedHashSet();
        this.lifecycle = CompletableDeferredKt.CompletableDeferred(null);
    }

    public final synchronized PooledConnection openSession(String host, int port) throws IOException {
        if (this.closed.get() || lifecycle.isCompleted()) {
            throw new IllegalStateException("Check failed.");
        }
        NodeConnection connection = dialer.dial(host, port);
        PooledConnection session = new PooledConnection(connection);
        // the node may have stopped while dialing
        if (lifecycle.isCompleted()) {
            // The freshly dialed session is closed before the error, so it is not left open or
            // tracked.
            session.close();
            throw new IllegalStateException("Embedded node stopped");
        }
        // Only sessions that pass the post-dial check are tracked, so close can shut them later.
        sessions.add(session);
        return session;
    }

    @Override
    public final synchronized void close() {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        // Iterates over a copy of the set, and each close failure is swallowed so the remaining
        // sessions still get closed.
        Iterator iterator = CollectionUtils.toList(sessions).iterator();
        while (iterator.hasNext()) {
            Closeable connection = (NodeConnection) iterator.next();
            try {
                connection.close();
            } catch (Throwable ignored) {
            }
        }

        sessions.clear();
        TsnetManager manager = this.manager;
        long id = this.id;
        Object key = this.key;
        manager.getClass();
        // After local cleanup, a ManagerTask of kind 3 with this pool's id and key is passed to
        // Launcher.launch on the manager's scope.
        Launcher.launch(manager.scope, null, null, new ManagerTask(manager, id, key, null, (byte) 3), 3);
    }
}
