/*
 * Continuation for ChannelImpl.sendAndAwait: on resumption it stores the result, sets the top bit
 * of stateBits, and calls sendAndAwait again with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object result;
   public int stateBits;
   public final ChannelImpl owner;

   public ResumeContinuation(ChannelImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.sendAndAwait(null, this);
   }
}
