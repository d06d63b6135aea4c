/*
 * Continuation for SuspendingReader.read. On resume it stores the result, sets the sign bit of
 * continuationState to mark the resume, and calls read again with itself so read can continue from
 * its saved step.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DelegatingContinuation2 extends ContinuationImpl {
   public final SuspendingReader owner;
   public Object value;
   public SequenceState sequence;
   public int continuationState;
   public Callback callback;

   public DelegatingContinuation2(SuspendingReader owner, Continuation sp) {
      super(sp);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.continuationState |= Integer.MIN_VALUE;
      return owner.read(this);
   }
}
