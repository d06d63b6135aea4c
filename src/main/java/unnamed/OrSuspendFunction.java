/*
 * A suspendable three-argument function that returns the logical OR of its two Boolean arguments,
 * so true and false give true.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OrSuspendFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public boolean left;
   public boolean right;

   public OrSuspendFunction(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object first, Object second, Object continuation) {
      boolean leftValue = (Boolean) first;
      boolean rightValue = (Boolean) second;
      // Each call builds a fresh instance bound to the caller's continuation, so the two flags are
      // never shared between calls.
      OrSuspendFunction function = new OrSuspendFunction(3, (Continuation) continuation);
      function.left = leftValue;
      function.right = rightValue;
      return function.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean leftValue = this.left;
      boolean rightValue = this.right;
      // The incoming result goes through ResultChecks.throwOnFailure before the flags are
      // combined.
      ResultChecks.throwOnFailure(result);
      return leftValue || rightValue;
   }
}
