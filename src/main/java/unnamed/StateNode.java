/*
 * Passes focus changes to a listener only when the new FocusState differs from the last one
 * stored, using Objects2.areEqual. The state is stored before the listener runs, so repeated
 * identical events call it only once. listener must be set before the first change arrives.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateNode extends NodeLink implements FocusAwareNode {
    public Function1 listener;
    public FocusState state;

    @Override
    public final void onFocusEvent(FocusState focusState) {
        if (!Objects2.areEqual(this.state, focusState)) {
            this.state = focusState;
            this.listener.invoke(focusState);
        }
    }
}
