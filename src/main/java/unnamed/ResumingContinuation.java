package unnamed;

public final class ResumingContinuation extends Continuation2 {
   public final SessionChannel owner;
   public Object value;
   public SessionChannel handler;
   public int continuationState;

   public ResumingContinuation(SessionChannel owner, Continuation2 sp) {
      super(sp);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      // The result is stored and the top bit is set before requestChannel is called again with
      // this object.
      this.value = result;
      this.continuationState |= Integer.MIN_VALUE;
      return owner.requestChannel(null, this);
   }
}
