/*
 * Builds one of three buttons as a Function2 composable body, chosen by the kind byte. Kind 0
 * makes a button that runs ClearStateAction, kind 1 one with the primary button content, and any
 * other kind one with the secondary content. Each branch remembers its click action in the
 * composer and creates a new one only when the inputs it checks have changed; otherwise the same
 * instance is kept across recompositions. The content function and the MutableValue are captured
 * at construction and shared by all branches.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentFunction implements Function2 {
   public final MutableValue state;
   public final Function0 content;
   public final byte kind;

   /**
    * Always selects kind 1, the primary-content button.
    */
   public ContentFunction(MutableValue state, Function0 content) {
      this.kind = (byte) 1;
      this.state = state;
      this.content = content;
   }

   public ContentFunction(Function0 content, MutableValue state, byte kind) {
      this.kind = kind;
      this.content = content;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      ModeDispatcher empty = ComposeStatics.EMPTY;
      Object action;
      switch (this.kind) {
         case 0: {
            UiComposer composer = (UiComposer)first;
            int flags = ((Integer)second).intValue();
            // When shouldExecute refuses, the group is skipped and no new button is emitted.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               // Only the content function is checked for change here. The state is captured when
               // the action is first built, and a changed state alone does not rebuild it.
               boolean changed = composer.changed(this.content);
               action = composer.rememberedValue();
               if (changed || action == empty) {
                  action = new ClearStateAction(this.content, this.state, (byte) 1);
                  composer.updateRememberedValue(action);
               }

               ButtonHelpers.button((Function0)action, null, false, null, null, null, DefaultColors.buttonContent, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            UiComposer composer = (UiComposer)first;
            int flags = ((Integer)second).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               MutableValue state = this.state;
               boolean stateChanged = composer.changed(state);
               // The | rather than || makes both changed calls run every time, so both comparisons
               // always happen.
               boolean changed = composer.changed(this.content) | stateChanged;
               action = composer.rememberedValue();
               if (changed || action == empty) {
                  // BoundAction kind 14 goes with the primary content here; kind 13 below goes
                  // with the secondary content.
                  action = new BoundAction(this.content, this.state, (byte) 14);
                  composer.updateRememberedValue(action);
               }

               ButtonHelpers.button((Function0)action, null, false, null, null, null, AuthenticationScreen.primaryButtonContent, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            UiComposer composer = (UiComposer)first;
            int flags = ((Integer)second).intValue();
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               boolean changed = composer.changed(this.state) | composer.changed(this.content);
               action = composer.rememberedValue();
               if (changed || action == empty) {
                  action = new BoundAction(this.content, this.state, (byte) 13);
                  composer.updateRememberedValue(action);
               }

               ButtonHelpers.button((Function0)action, null, false, null, null, null, AuthenticationScreen.secondaryButtonContent, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
