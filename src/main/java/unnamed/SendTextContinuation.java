/*
 * Holds resumption state for KexStateMachine.sendTextAndCheckConnected. invokeSuspend keeps the
 * result in value, sets the top bit of flags, and calls the method again with a null first
 * argument and this object. The object also carries the name and handler fields.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class SendTextContinuation extends ContinuationImpl {

    public int flags;
    public final KexStateMachine owner;

    public Object value;
    public String name;
    public Mutex handler;

    public SendTextContinuation(KexStateMachine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.flags |= 0x80000000;
        return this.owner.sendTextAndCheckConnected(null, this);
    }
}
