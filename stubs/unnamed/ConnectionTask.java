// Stand-in for ConnectionTask (outside code): the task a ConnectionManager launches to close one connection (kind 0) or the active one (kind 1).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ConnectionTask implements Function2<Object, Object, Object> {
    public final ConnectionManager manager;
    public final ConnectionHandle handle;
    public final byte kind;

    public ConnectionTask(ConnectionManager manager, ConnectionHandle handle, Object continuation, byte kind) {
        this.manager = manager;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
