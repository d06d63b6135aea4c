package unnamed;

// Continuation for KexOwner.resumeOperation; keeps the spilled locals
// and the resume label between suspensions.
public final class ResumeState extends pb0 {
	public RequestInfo info;
	public String key;
	public ResponseInfo response;
	public Object value;
	public int label;
	public final KexOwner owner;
	public ResumeState(KexOwner kexOwner, pb0 completion) {
		super(completion);
		owner = kexOwner;
	}
	@Override
	public final Object t(Object result) {
		this.value = result;
		// OR keeps the resume label in the low bits and sets the sign bit to mark this call as a
		// resumption.
		this.label |= 0x80000000;
		// Re-enters resumeOperation with this frame, which keeps the locals in the fields above.
		return owner.resumeOperation(null, null, null, this);
	}
}
