// Stand-in for ConnectionManager (outside code): a library connection manager as RemoteCommandLambda drives it: its connections, the active one, resume and refresh.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class ConnectionManager {
    public final w82 connections = new w82();
    public Object client;
    public ConnectionHandle activeConnection;
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public CoroutineScope getScope() {
        return scope;
    }

    public void resume() {
    }

    public void refresh() {
    }
}
