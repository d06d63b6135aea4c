/*
 * Performs the host editor's save: it clears focus, then hands the editor's current state to
 * onSave. Only kind 13 is handled; any other kind throws IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The host editor's save action (kind 13): focus is cleared and onSave gets the current draft. */
public final class SaveLambdas implements Function0<Object> {
    public final FocusManagerRef focusManager;
    public final Function1<Object, Object> onSave;
    public final HostEditorController state;
    public final byte kind;

    public SaveLambdas(FocusManagerRef focusManager, Function1<Object, Object> onSave, HostEditorController state, byte kind) {
        this.focusManager = focusManager;
        this.onSave = onSave;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 13) {
            throw new IllegalStateException("no save action " + kind);
        }
        // clearFocus runs first, so getState is read only after focus has left the field.
        focusManager.clearFocus(false);
        onSave.invoke(state.getState());
        return Unit.INSTANCE;
    }
}
