/*
 * Bundles ten settings callbacks of three handler types into one value object. Equality, hashing
 * and toString each walk all ten fields in constructor order, so two bundles are equal exactly
 * when every pair of callbacks is equal by the receiver's own equals. Nothing is checked for null
 * at construction.
 */
package unnamed;

public final class TerminalSettingsCallbacks {
   /**
    * Three fields use ActionDispatcher, one uses NullaryReference and the rest use ActionHandler;
    * the constructor's parameter order differs from this field order.
    */
   public final ActionDispatcher onSetAutoDetectUrls;
   public final ActionHandler onSetBoldAsBright;
   public final ActionHandler onSetCustomColors;
   public final ActionHandler onSetFont;
   public final ActionHandler onSetFontSize;
   public final ActionDispatcher onSetKeepScreenOn;
   public final NullaryReference onResetAppearance;
   public final ActionDispatcher onSetMaxPinchZoomScale;
   public final ActionHandler onSetScrollbackLines;
   public final ActionHandler onSetTheme;

   /**
    * Stores each argument as given; a null is kept and fails only later, when equals or hashCode
    * dereferences it.
    */
   public TerminalSettingsCallbacks(ActionHandler onSetFont, ActionHandler onSetFontSize, ActionHandler onSetTheme, ActionHandler onSetCustomColors, NullaryReference onResetAppearance, ActionHandler onSetScrollbackLines, ActionHandler onSetBoldAsBright, ActionDispatcher onSetAutoDetectUrls, ActionDispatcher onSetKeepScreenOn, ActionDispatcher onSetMaxPinchZoomScale) {
      this.onSetFont = onSetFont;
      this.onSetFontSize = onSetFontSize;
      this.onSetTheme = onSetTheme;
      this.onSetCustomColors = onSetCustomColors;
      this.onResetAppearance = onResetAppearance;
      this.onSetScrollbackLines = onSetScrollbackLines;
      this.onSetBoldAsBright = onSetBoldAsBright;
      this.onSetAutoDetectUrls = onSetAutoDetectUrls;
      this.onSetKeepScreenOn = onSetKeepScreenOn;
      this.onSetMaxPinchZoomScale = onSetMaxPinchZoomScale;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TerminalSettingsCallbacks)) {
         return false;
      } else {
         TerminalSettingsCallbacks callbacks = (TerminalSettingsCallbacks) other;
         // Comparison stops at the first unequal callback, always calling equals on this object's
         // field, so the other object's fields may be null without throwing.
         if (!this.onSetFont.equals(callbacks.onSetFont)) {
            return false;
         } else if (!this.onSetFontSize.equals(callbacks.onSetFontSize)) {
            return false;
         } else if (!this.onSetTheme.equals(callbacks.onSetTheme)) {
            return false;
         } else if (!this.onSetCustomColors.equals(callbacks.onSetCustomColors)) {
            return false;
         } else if (!this.onResetAppearance.equals(callbacks.onResetAppearance)) {
            return false;
         } else if (!this.onSetScrollbackLines.equals(callbacks.onSetScrollbackLines)) {
            return false;
         } else if (!this.onSetBoldAsBright.equals(callbacks.onSetBoldAsBright)) {
            return false;
         } else if (!this.onSetAutoDetectUrls.equals(callbacks.onSetAutoDetectUrls)) {
            return false;
         } else if (!this.onSetKeepScreenOn.equals(callbacks.onSetKeepScreenOn)) {
            return false;
         } else if (!this.onSetMaxPinchZoomScale.equals(callbacks.onSetMaxPinchZoomScale)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each step adds the next field's hash and multiplies by 31, with int overflow wrapping. If
      // every hash is 0 except onSetMaxPinchZoomScale's 5, the result is 5, while a hash of 1 for
      // onSetFont alone contributes 31 to the ninth power, wrapped to 32 bits.
      int hash = this.onSetFont.hashCode() * 31;
      hash = (this.onSetFontSize.hashCode() + hash) * 31;
      hash = (this.onSetTheme.hashCode() + hash) * 31;
      hash = (this.onSetCustomColors.hashCode() + hash) * 31;
      hash = (this.onResetAppearance.hashCode() + hash) * 31;
      hash = (this.onSetScrollbackLines.hashCode() + hash) * 31;
      hash = (this.onSetBoldAsBright.hashCode() + hash) * 31;
      hash = (this.onSetAutoDetectUrls.hashCode() + hash) * 31;
      hash = (this.onSetKeepScreenOn.hashCode() + hash) * 31;
      return this.onSetMaxPinchZoomScale.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // Lists the fields in constructor order, each rendered by its callback's own toString.
      return "TerminalSettingsCallbacks(onSetFont="
         + this.onSetFont
         + ", onSetFontSize="
         + this.onSetFontSize
         + ", onSetTheme="
         + this.onSetTheme
         + ", onSetCustomColors="
         + this.onSetCustomColors
         + ", onResetAppearance="
         + this.onResetAppearance
         + ", onSetScrollbackLines="
         + this.onSetScrollbackLines
         + ", onSetBoldAsBright="
         + this.onSetBoldAsBright
         + ", onSetAutoDetectUrls="
         + this.onSetAutoDetectUrls
         + ", onSetKeepScreenOn="
         + this.onSetKeepScreenOn
         + ", onSetMaxPinchZoomScale="
         + this.onSetMaxPinchZoomScale
         + ')';
   }
}
