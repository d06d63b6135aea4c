/*
 * Packs four unrelated callbacks into one Function3 class and picks the body by the kind byte set
 * at construction. The meaning of state and showDetails depends on that kind. Kind 0 draws backup
 * progress from a VaultEntriesState: a stage label, any error and a completion note. Kind 1 builds
 * a remembered draw action from the selection handle color. Kind 2 measures a child and lays it
 * out at the child's own size. Any other kind shows a loading indicator, a not-enabled notice or
 * capacity content for a Capacity. Composable branches wrap their output in start and end group
 * calls.
 */
package unnamed;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BackupStatusContent implements Function3 {
   public final boolean showDetails;
   public final Object state;
   public final byte kind;

   /**
    * Always gives kind 0, so state must be the VaultEntriesState that branch casts it to.
    */
   public BackupStatusContent(boolean showDetails, VaultEntriesState state) {
      this.kind = (byte) 0;
      this.showDetails = showDetails;
      this.state = state;
   }

   /**
    * Generic constructor: state must have the type that the chosen kind casts it to, or invoke
    * throws ClassCastException.
    */
   public BackupStatusContent(byte kind, Object state, boolean showDetails) {
      this.kind = kind;
      this.state = state;
      this.showDetails = showDetails;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Unit unit = Unit.INSTANCE;
      boolean showDetails = this.showDetails;
      switch (this.kind) {
         case 0: {
            UiComposer composer = (UiComposer)second;
            int flags = ((Integer)third).intValue();
            // The body runs only when shouldExecute accepts bit 0 and the (flags & 17) != 16 test.
            // Otherwise skipToGroupEnd is called and nothing new is emitted.
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
               VaultEntriesState entries = (VaultEntriesState)this.state;
               if (showDetails) {
                  // Each arm opens its own group key, so the composer can tell the two arms apart
                  // even though the else arm emits nothing.
                  composer.startGroup(-24466343);
                  ProgressIndicators.linearProgress(ModifierDefaults.fillWidth, 0L, 0L, 0, 0.0F, composer, 6);
                  int stage = entries.stage.ordinal();
                  // Stage ordinals map to labels as follows: 1 gives reading, 2 decrypting and 4
                  // uploading. Every other ordinal, including 0 and 3, falls back to saving. For
                  // example, ordinal 2 yields backup_decrypting.
                  TextField2.text(StringResources.stringResource(stage != 1 ? (stage != 2 ? (stage != 4 ? R.string.backup_saving : R.string.backup_uploading) : R.string.backup_decrypting) : R.string.backup_reading, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors)composer.current(ThemeLocal.key)).labelStyle, composer, 0, 0, 131070);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(-23955091);
                  composer.endGroup(false);
               }

               ErrorCode2 error = entries.error;
               // Both arms start a group with neighbouring keys and share the single endGroup
               // after the if. Exactly one group is therefore opened and closed, whether or not
               // there is an error.
               if (error == null) {
                  composer.startGroup(-23912746);
               } else {
                  composer.startGroup(-23912745);
                  TextField2.text(StringResources.stringResource(ErrorMessages.resourceFor(error), composer), null, ((ColorScheme2)composer.current(ColorSchemeFactory.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
               }

               composer.endGroup(false);
               // The completion line does not depend on the error text, so an error and the
               // completed note can show together.
               if (entries.completed) {
                  composer.startGroup(2077442788);
                  String completed = StringResources.stringResource(R.string.backup_completed, composer);
                  TextField2.text(completed, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               } else {
                  composer.startGroup(-23737843);
               }

               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Here first is the modifier to extend and second the composer; third is not used. The
         // drawer is rebuilt only when the handle color, onDone or showDetails changed, or when
         // nothing was remembered yet. Otherwise the cached instance is reused.
         case 1: {
            Function0 onDone = (Function0)this.state;
            UiModifier modifier = (UiModifier)first;
            UiComposer composer = (UiComposer)second;
            composer.startGroup(-196777734);
            long handleColor = ((SelectionColors)composer.current(SelectionColorsLocal.key)).selectionHandleColor;
            boolean changed = composer.changedLong(handleColor) | composer.changed(onDone) | composer.changedBoolean(showDetails);
            Object drawer = composer.rememberedValue();
            if (changed || drawer == ComposeStatics.EMPTY) {
               drawer = new HandleColorDrawer(handleColor, onDone, showDetails);
               composer.updateRememberedValue(drawer);
            }

            UiModifier result = ChannelFactory.withDrawAction(modifier, (Function1)drawer);
            composer.endGroup(false);
            return result;
         }
         // Layout branch: first is the measure scope, second the measurable and third the
         // constraints. The child is measured with the packed constraints and the layout takes
         // exactly its width and height. Placement goes to a PairCallback that carries offset and
         // showDetails.
         case 2: {
            FloatValue offset = (FloatValue)this.state;
            DensityProvider3 scope = (DensityProvider3)first;
            Canvas2 placeable = ((MeasureTarget)second).measure(((ConstraintValue)third).packed);
            int width = placeable.width;
            int height = placeable.height;
            PairCallback placement = new PairCallback(offset, showDetails, placeable, (byte)1);
            return scope.layout(width, height, LayoutDefaults.emptyLines, placement);
         }
         default: {
            Capacity capacity = (Capacity)this.state;
            UiComposer composer = (UiComposer)second;
            int flags = ((Integer)third).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
               // A null capacity shows the loading indicator. A zero limit shows the not-enabled
               // notice only when showDetails is true. With showDetails false, a zero limit falls
               // through to the capacity content.
               if (capacity == null) {
                  composer.startGroup(890420201);
                  ChannelFactory.loadingIndicator(0, composer);
                  composer.endGroup(false);
               } else if (showDetails && capacity.limit == 0L) {
                  composer.startGroup(890423015);
                  String notEnabled = StringResources.stringResource(R.string.resource_not_enabled, composer);
                  TextField2.text(notEnabled, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(890425070);
                  ChannelFactory.capacityContent(capacity, composer, 0);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
