/*
 * Continuation for SessionChannel.requestChannel. On resume it keeps the result, sets the sign bit
 * of continuationState to mark the resume, and re-enters requestChannel with a null first argument
 * and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumingContinuation extends ContinuationImpl {
   public final SessionChannel owner;
   public Object value;
   public SessionChannel handler;
   public int continuationState;

   public ResumingContinuation(SessionChannel owner, Continuation sp) {
      super(sp);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.continuationState |= Integer.MIN_VALUE;
      return owner.requestChannel(null, this);
   }
}
