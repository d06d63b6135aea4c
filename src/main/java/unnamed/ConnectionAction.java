package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The action ConnectionLauncher runs once a launch request is handed over (kind 5): the request,
 * the scope and the context it belongs to. Its body was not recovered; running it changes nothing.
 */
public final class ConnectionAction implements Function0<Unit> {
    public final LaunchRequest request;
    public final CoroutineScope scope;
    public final Context context;
    public final byte kind;

    public ConnectionAction(LaunchRequest request, CoroutineScope scope, Context context, byte kind) {
        this.request = request;
        this.scope = scope;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
