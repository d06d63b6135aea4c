/*
 * A one-argument function that calls g on its target with false when negate is set, and otherwise
 * with the Boolean that condition returns; condition is invoked only when negate is false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConditionLambda extends Lambda implements Function1 {
   public final boolean negate;
   public final Function0 condition;


   public ConditionLambda(boolean negate, Function0 condition) {
      super(1);
      this.negate = negate;
      this.condition = condition;
   }

   @Override
   public final Object invoke(Object target) {
      ((d33)target).g(!this.negate && ((Boolean)this.condition.invoke()).booleanValue());
      return Unit.INSTANCE;
   }
}
