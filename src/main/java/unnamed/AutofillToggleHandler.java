/*
 * Acts as a one-argument callback whose behavior depends on the kind byte. Kind 0 registers the
 * held toggle state with an observing node and invalidates that node. Every other kind reads an
 * autofill value and writes On or Off into the state, returning a boxed boolean that says whether
 * a toggle was applied.
 */
package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.functions.Function1;

public final class AutofillToggleHandler implements Function1
{
    public final ToggleStateHolder state;
    public final byte kind;
    
    public AutofillToggleHandler(final ToggleStateHolder state, final byte kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        boolean b = false;
        final TriState on = TriState.On;
        final TriState off = TriState.Off;
        Boolean toggleValue = null;
        switch (kind) {
            default: {
                // Only a toggle-type autofill value gives a Boolean; any other value leaves
                // toggleValue null, so the state is untouched and false is returned.
                final AutofillValue autofillValue = ((AutofillValueHolder)o).value;
                if (autofillValue.isToggle()) {
                    toggleValue = autofillValue.getToggleValue();
                }
                if (toggleValue != null) {
                    StateSetters.set(this.state, (TriState)(toggleValue ? on : off));
                    b = true;
                }
                break;
            }
            case 1: {
                final AutofillValue autofillValue = ((AutofillValueHolder)o).value;
                if (autofillValue.isToggle()) {
                    toggleValue = autofillValue.getToggleValue();
                }
                if (toggleValue != null) {
                    StateSetters.set(this.state, (TriState)(toggleValue ? on : off));
                    b = true;
                }
                break;
            }
            case 0: {
                ((TreeNode)o).getClass();
                // The node is marked as observing and gets the state added before invalidation, so
                // the invalidated node already carries the new dependency; this path always
                // returns false.
                final StateObservingNode node = (StateObservingNode)o;
                node.observing = true;
                final ToggleStateHolder state = this.state;
                node.observedStates.add(state);
                ByteUtil.invalidate(node);
                b = false;
                break;
            }
        }
        return b;
    }
}
