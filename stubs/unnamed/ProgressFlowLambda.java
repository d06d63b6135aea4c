// Stand-in for ProgressFlowLambda (outside code): the suspend block a progress indicator's flow is built from (flow { }); the stand-in emits nothing, so the indicator keeps its initial value.
package unnamed;

import kotlin.Unit;

public final class ProgressFlowLambda implements kotlin.jvm.functions.Function2 {
    public final Object state;
    public final Object continuation;
    public final byte kind;

    public ProgressFlowLambda(Object state, Object continuation, byte kind) {
        this.state = state;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return Unit.INSTANCE;
    }
}
