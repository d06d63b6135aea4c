/*
 * Holds one DeferredPaddingWrapper, created once when the class initializes.
 */
package unnamed;

public final class PaddingDefaults {
   public static final DeferredPaddingWrapper DefaultPadding;

   static {
      DefaultPadding = new DeferredPaddingWrapper((byte) 4);
   }
}
