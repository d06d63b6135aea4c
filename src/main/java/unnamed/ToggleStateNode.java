/*
 * Clickable node that publishes a three-state toggle to semantics: the state, a fixed role, an
 * autofill toggle value and a toggle action bound to the receiver.
 */
package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.functions.Function0;

public final class ToggleStateNode extends ClickableBase {
   public TriState state;

   @Override
   public final void applyToggleSemantics(SemanticsReceiver receiver) {
      SemanticsProps.setToggleState(receiver, this.state);
      SemanticsProps.setRole(receiver, KeyType.TWO_LENGTH);
      boolean determinate;
      // Only On yields a true autofill toggle value. Off and Indeterminate both give false.
      if (this.state == TriState.On) {
         determinate = true;
      } else {
         determinate = false;
      }

      SemanticsProps.setAutofillValue(receiver, new AutofillEntry(AutofillValue.forToggle(determinate)));
      SemanticsProps.setToggleAction(receiver, new AutofillToggleHandler(receiver, (byte)2));
   }

   /**
    * All arguments go straight to ClickableBase; state is not set by the constructor and must be
    * assigned separately.
    */
   public ToggleStateNode(InteractionTracker interactions, IndicationFactory indication, boolean enabled, boolean focusable, String label, RoleValue role, Function0 onClick) {
      super(interactions, indication, enabled, focusable, label, role, onClick);
   }
}
