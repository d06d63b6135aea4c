/*
 * Holds the arguments of one ConnectionList call so Compose can run that call again when its scope
 * restarts; the composer is the only argument of invoke that is used.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeUtils.ConnectionList (the SSH config import screen). */
public final class ConnectionListBlock implements Function2<Object, Object, Unit> {
    public final List savedSessions;
    public final List activeSessions;
    public final Function1 onConnect;
    public final Function0 task;
    /**
     * Change bits from the original call, reused on every restart.
     */
    public final int changed;

    public ConnectionListBlock(List savedSessions, List activeSessions, Function1 onConnect, Function0 task, int changed) {
        this.savedSessions = savedSessions;
        this.activeSessions = activeSessions;
        this.onConnect = onConnect;
        this.task = task;
        this.changed = changed;
    }

    /** The restart: the composable again with the caller's flags, marked forced (bit 0). */
    @Override
    public Unit invoke(Object composer, Object ignored) {
        // The second argument of invoke is ignored; only the stored flags reach ConnectionList.
        ComposeUtils.ConnectionList(savedSessions, activeSessions, onConnect, task, (Composer) composer,
                ComposeUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
