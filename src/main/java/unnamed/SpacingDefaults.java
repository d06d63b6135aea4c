/*
 * Holds default size and insets, and builds item colours from the current colour scheme, caching
 * them on that scheme.
 */
package unnamed;

public abstract class SpacingDefaults {
   public static final float defaultSize = SizeDefaults.defaultSize;
   public static final EdgeInsets defaultInsets = new EdgeInsets(12.0F, 0.0F, 12.0F, 0.0F);

   public static ItemColors itemColors(ComposeScope scope) {
      ColorScheme2 scheme = (ColorScheme2)scope.read(ColorSchemeLookup.localScheme);
      // Colours are built once per scheme object and stored in its cachedItemColors, and later
      // calls return that same instance. A colour change therefore shows only when a different
      // scheme object is read.
      ItemColors cached = scheme.cachedItemColors;
      if (cached == null) {
         long containerColor = ColorSchemeLookup.colorFor(scheme, Objects2.containerColor);
         long contentColor = ColorSchemeLookup.colorFor(scheme, Objects2.contentColor);
         long iconColor = ColorSchemeLookup.colorFor(scheme, Objects2.iconColor);
         long disabledContainerBase = ColorSchemeLookup.colorFor(scheme, Objects2.disabledContainerColor);
         // Each disabled colour takes its base colour from the scheme and applies a fixed alpha
         // from Objects2.
         long disabledContainerColor = ColorValue.withAlpha(Objects2.disabledContainerAlpha, disabledContainerBase);
         long disabledContentBase = ColorSchemeLookup.colorFor(scheme, Objects2.disabledContentColor);
         long disabledContentColor = ColorValue.withAlpha(Objects2.disabledContentAlpha, disabledContentBase);
         long disabledIconBase = ColorSchemeLookup.colorFor(scheme, Objects2.disabledIconColor);
         long disabledIconColor = ColorValue.withAlpha(Objects2.disabledIconAlpha, disabledIconBase);
         return scheme.cachedItemColors = new ItemColors(containerColor, contentColor, iconColor, disabledContainerColor, disabledContentColor, disabledIconColor);
      }

      return cached;
   }
}
