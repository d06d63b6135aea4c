package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation frame for SshSession.nextSequenceNumber; stateA keeps a local across a suspension
 * point.
 */
public final class ResumeWithContinuation2 extends ContinuationImpl {
    public Mutex stateA;
    public Object resultValue;
    public int labelBits;
    public final SshSession owner;

    public ResumeWithContinuation2(SshSession owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The sign bit tells the suspend function that it is being resumed.
        labelBits |= 0x80000000;
        // Re-enters the suspend function with this frame so it resumes at its saved label.
        return owner.nextSequenceNumber(this);
    }
}
