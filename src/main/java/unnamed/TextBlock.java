/*
 * Composable helpers that draw a painter-backed image. DrawText lays out a box whose modifier
 * paints the painter with an optional tint filter and optional content-description semantics. Text
 * turns a VectorImageAsset into a remembered painter, fills in defaults for modifier and color,
 * and delegates to DrawText. Each records in $dirty which arguments changed, skips its body when
 * none did, and registers a restart lambda that captures its arguments so it can be re-run on its
 * own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class TextBlock {
   /**
    * Used in place of sizing from the painter when the painter reports no usable intrinsic size.
    */
   public static final UiModifier DefaultTextStyle;

   static {
      DefaultTextStyle = IntrinsicsStore.setAsDefault(ThemeTokens.EMPTY, SpacingTokens.defaultHorizontalSpacing);
   }

   public static final void DrawText(ModifierState text, String semantics, UiModifier modifier, long color, GroupComposer composer, int $changed) {
      composer.startRestartGroup(-2142239481);
      int $dirty;
      // For each parameter whose bits in $changed are clear, the composer is asked whether it
      // changed, and the answer is recorded in that parameter's bits.
      if (($changed & 6) == 0) {
         $dirty = (composer.changedInstance(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.changed(semantics) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= composer.changed(modifier) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= composer.changed(color) ? 2048 : 1024;
      }

      // The body is skipped only when $dirty & 1171 equals 1170, that is, when every parameter
      // reported unchanged (2, 16, 128 and 1024) and the lowest bit is clear.
      if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
         composer.startDefaults();
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         // True when the color bits already say changed, or when they are undecided and the
         // composer reports a change.
         boolean colorChanged = ($dirty & 7168 ^ 3072) > 2048 && composer.changed(color) || ($dirty & 3072) == 2048;
         Object rememberedFilter = composer.rememberedValue();
         SlotMarker empty = SlotMarkers.EMPTY;
         // The filter is rebuilt only on a color change or an empty slot, and an UNSET color
         // yields no filter.
         if (colorChanged || rememberedFilter == empty) {
            if (ColorEquality.isSameColor(color, ColorValue.UNSET)) {
               rememberedFilter = null;
            } else {
               rememberedFilter = new ColorFilterHolder(5, color);
            }

            composer.updateRememberedValue(rememberedFilter);
         }

         ColorFilterHolder colorFilter = (ColorFilterHolder) rememberedFilter;
         ThemeTokens base = ThemeTokens.EMPTY;
         UiModifier semanticsModifier;
         if (semantics != null) {
            // Each branch opens its own replace group with a distinct key, so switching between a
            // label and no label keeps the slot layout consistent.
            composer.startReplaceGroup(-536990979);
            boolean semanticsChanged = ($dirty & 112) == 32;
            Object properties = composer.rememberedValue();
            // The label callback is remembered and rebuilt only when semantics changed.
            if (semanticsChanged || properties == empty) {
               properties = new TextLabelCallback(semantics, (byte) 3);
               composer.updateRememberedValue(properties);
            }

            semanticsModifier = SemanticsModifiers.semantics(base, false, (Function1) properties);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-536832197);
            composer.endGroup(false);
            semanticsModifier = base;
         }

         // DefaultTextStyle applies unless the intrinsic size differs from the sentinel and is finite in at least one dimension
         long intrinsicSize = text.getIntrinsicSize();
         UiModifier sizeModifier;
         if (!SizeValues.isSame(intrinsicSize, 9205357640488583168L)) {
            long size = text.getIntrinsicSize();
            // The size packs the width in the high 32 bits and the height in the low 32 bits as
            // float bits. An infinite width with a height of 20 keeps the base modifier.
            if (!Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                  || !Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
               sizeModifier = base;
            } else {
               sizeModifier = DefaultTextStyle;
            }
         } else {
            sizeModifier = DefaultTextStyle;
         }

         // Semantics are chained after painting, and painting applies to the caller's modifier
         // followed by the chosen size modifier.
         BoxLayout.layout(PaintModifiers.paint(modifier.then(sizeModifier), text, null, ScaleModes.DEFAULT, 0.0F, colorFilter, 22).then(semanticsModifier), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Lets the composer re-invoke DrawText with the same arguments when only this scope is
         // invalidated.
         scope.updateBlock = new DrawTextRestartLambda(text, semantics, modifier, color, $changed);
      }
   }

   public static final void Text(VectorImageAsset imageAsset, String contentDescription, UiModifier modifier, long color, GroupComposer composer, int $changed, int $default) {
      composer.startRestartGroup(-126890956);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.changed(imageAsset) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.changed(contentDescription) ? 32 : 16;
      }

      // Bit 4 of $default means the caller omitted modifier; its dirty bits are set to 384, and
      // the body later substitutes ThemeTokens.EMPTY.
      int modifierDefault = $default & 4;
      if (modifierDefault != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= composer.changed(modifier) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         if (($default & 8) == 0 && composer.changed(color)) {
            $dirty |= 2048;
         } else {
            $dirty |= 1024;
         }
      }

      UiModifier appliedModifier;
      if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
         composer.startDefaults();
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($default & 8) != 0) {
               // ANDing with -7169 clears the color's three bits (1024, 2048 and 4096), since the
               // value came from a default.
               $dirty &= -7169;
            }
         } else {
            if (modifierDefault != 0) {
               modifier = ThemeTokens.EMPTY;
            }

            if (($default & 8) != 0) {
               // An omitted color is read from LocalDefaultStyleValue in the composition.
               color = ((ColorValue) composer.consume(DefaultStyles2.LocalDefaultStyleValue)).value;
               $dirty &= -7169;
            }
         }

         appliedModifier = modifier;
         composer.endDefaults();
         // Passes 8 plus the recorded bits of the other three arguments. The painter's own bits
         // stay clear, so DrawText asks the composer whether the painter instance changed.
         DrawText(ImageAssetLoader.rememberPainter(imageAsset, composer), contentDescription, appliedModifier, color, composer, 8 | $dirty & 112 | $dirty & 896 | $dirty & 7168);
      } else {
         composer.skipToGroupEnd();
         appliedModifier = modifier;
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new TextRestartLambda(imageAsset, contentDescription, appliedModifier, color, $changed, $default);
      }
   }
}
