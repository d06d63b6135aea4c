// Stand-in for ProgressCollectLambda (outside code): the suspend collector of a progress indicator's produced state; the stand-in flow emits nothing, so there is nothing to collect.
package unnamed;

import kotlin.Unit;

public final class ProgressCollectLambda implements kotlin.jvm.functions.Function2 {
    public final ProgressState state;
    public final Object continuation;

    public ProgressCollectLambda(ProgressState state, Object continuation) {
        this.state = state;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
