package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation for KexOwner.resumeOperation; keeps the spilled locals
// and the resume label between suspensions.
public final class ResumeState extends ContinuationImpl {
	public RequestInfo info;
	public String key;
	public ResponseInfo response;
	public Object value;
	public int label;
	public final KexOwner owner;
	public ResumeState(KexOwner kexOwner, Continuation completion) {
		super(completion);
		owner = kexOwner;
	}
	@Override
	public final Object invokeSuspend(Object result) {
		this.value = result;
		// OR keeps the resume label in the low bits and sets the sign bit to mark this call as a
		// resumption.
		this.label |= 0x80000000;
		// Re-enters resumeOperation with this frame, which keeps the locals in the fields above.
		return owner.resumeOperation(null, null, null, this);
	}
}
