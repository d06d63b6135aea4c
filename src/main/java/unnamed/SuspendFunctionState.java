/*
 * Continuation frame for SuspendHelpers.execute. Its fields keep the collector, spilled values,
 * session, flag and fraction across suspensions. invokeSuspend stores the result, sets label's top
 * bit and re-enters execute with only this frame as argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendFunctionState extends ContinuationImpl {
    public FlowCollector collectorScope;
    public SpilledState spilledState;
    public SpilledHandle spilledHandle;
    public UnlockSession session;
    public boolean flag;
    public float fraction;
    public Object result;
    public int label;

    public SuspendFunctionState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return SuspendHelpers.execute(null, null, null, this);
    }
}
