/*
 * Runs one dismiss action on the host editor's shared state when it is clicked. The kind decides
 * which state value is reset, and the dialogs read that state to decide what they show.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dismissing the host editor's dialogs: kind 0 hides the discard dialog, kind 1 drops the conflicting draft. */
public final class DismissLambdas implements Function0<Object> {
    public final HostEditorController state;
    public final byte kind;

    public DismissLambdas(HostEditorController state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                state.discardVisible.setValue(false);
                break;
            case 1:
                state.conflictDraft.setValue(null);
                break;
            default:
                // The kind is only checked when the action runs, so a wrong kind throws on click
                // and not when it is built.
                throw new IllegalStateException("no dismiss action " + kind);
        }
        return Unit.INSTANCE;
    }
}
