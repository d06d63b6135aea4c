/*
 * Supplies one shared spring animation spec through the singleton INSTANCE, whatever index is
 * asked for.
 */
package unnamed;

public final class DefaultSpecProvider implements SpecProvider {
   public static final DefaultSpecProvider INSTANCE = new DefaultSpecProvider();
   public static final SpringAnimationSpec DEFAULT_SPEC = new SpringAnimationSpec(1.0F, 1500.0F);

   @Override
   public final MotionSpec get(int index) {
      return DEFAULT_SPEC;
   }
}
