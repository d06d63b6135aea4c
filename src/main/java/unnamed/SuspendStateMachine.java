package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation for SshSession.process; keeps the spilled locals and the
// resume label between suspensions.
public final class SuspendStateMachine extends ContinuationImpl {
	public SessionRequest request;
	public ChannelBuffer buffer;
	public Object result;
	public int label;
	public final SshSession owner;
	public SuspendStateMachine(SshSession session, Continuation completion) {
		super(completion);
		owner = session;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// OR keeps the resume label in the low bits and sets the sign bit to mark this call as a
		// resumption.
		this.label |= 0x80000000;
		// Re-enters process with this frame, which keeps the locals in the fields above.
		return owner.process(null, null, null, null, this);
	}
}
