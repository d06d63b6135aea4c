// Stand-in for ProgressUpdateLambda (outside code): the suspend step that folds a progress indicator's flow values into its state; the stand-in flow emits none, so it keeps the value it is given.
package unnamed;

import kotlin.Unit;

public final class ProgressUpdateLambda implements kotlin.jvm.functions.Function3 {
    public final Object state;
    public final Object continuation;
    public final byte kind;

    public ProgressUpdateLambda(Object state, Object continuation, byte kind) {
        this.state = state;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object next, Object continuation) {
        return next;
    }
}
