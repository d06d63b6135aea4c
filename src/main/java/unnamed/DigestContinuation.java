/*
 * Holds the state of a suspended Canvas2.compute call. On resume it stores the result, marks
 * label, and re-enters compute with this object.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DigestContinuation extends ContinuationImpl {
   public HashInput input;
   public Object result;
   public int label;
   public final Canvas2 owner;

   public DigestContinuation(Canvas2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // label gets its sign bit set before re-entry, and compute is passed null for its input
      // along with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.compute(null, this);
   }
}
