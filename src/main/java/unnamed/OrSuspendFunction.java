package unnamed;

/**
 * Suspend block returning the logical OR of two boolean arguments.
 */
public final class OrSuspendFunction extends SuspendBlock implements TriFunction {
   public boolean left;
   public boolean right;

   public OrSuspendFunction(int arity, Resumable completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object first, Object second, Object continuation) {
      boolean leftValue = (Boolean) first;
      boolean rightValue = (Boolean) second;
      // Each call builds a fresh instance, so operands from one call never carry into another.
      OrSuspendFunction function = new OrSuspendFunction(3, (Resumable) continuation);
      function.left = leftValue;
      function.right = rightValue;
      return function.invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean leftValue = this.left;
      boolean rightValue = this.right;
      // A failed result is rethrown before the operands are combined.
      ResultChecks.throwOnFailure(result);
      return leftValue || rightValue;
   }
}
