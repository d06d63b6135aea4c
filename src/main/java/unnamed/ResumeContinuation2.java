/*
 * Continuation that records the resumed result, sets the top bit of state while keeping its lower
 * bits, and then re-enters owner.resume with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationImpl {
   public Object value;
   public int state;
   public final StructuredImpl owner;

   public ResumeContinuation2(StructuredImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.resume(0, null, this);
   }
}
