package unnamed;

public final class ConditionLambda extends ByteTag implements ActionCallback2 {
   public final boolean negate;
   public final Task condition;


   public ConditionLambda(boolean negate, Task condition) {
      super(1);
      this.negate = negate;
      this.condition = condition;
   }

   /**
    * When negate is true the argument is always false, not the inverted condition.
    */
   @Override
   public final Object invoke(Object target) {
      ((d33)target).g(!this.negate && ((Boolean)this.condition.get()).booleanValue());
      return lr4.a;
   }
}
