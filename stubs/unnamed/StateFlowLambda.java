// Stand-in for StateFlowLambda (outside code): the suspend block an animated icon's flow is built from (flow { }); the stand-in emits nothing, so the icon keeps its initial value.
package unnamed;

import kotlin.Unit;

public final class StateFlowLambda implements kotlin.jvm.functions.Function2 {
    public final Object state;
    public final Object continuation;
    public final byte kind;

    public StateFlowLambda(Object state, Object continuation, byte kind) {
        this.state = state;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return Unit.INSTANCE;
    }
}
