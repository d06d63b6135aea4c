// Stand-in for Compose UI (outside code): merged view-callback lambdas of AndroidView; kind 18 is NoOpUpdate, the default reset/release callback that does nothing with the view.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewCallbacks implements Function1<Object, Unit> {
    public final byte kind;

    public ViewCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object view) {
        if (kind != 18) {
            throw new IllegalStateException("no view callback " + kind);
        }
        return Unit.INSTANCE;
    }
}
