/*
 * Lifecycle observer whose kind byte picks its action. Kind 0 forwards every event to a Function1
 * target. Any other kind treats the target as a SavedStateController: ON_START sets restoreAllowed
 * to true, ON_STOP sets it to false, and other events are ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LifecycleDispatcher implements ResponseHandler {
    public final byte kind;
    public final Object target;

    public LifecycleDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onResponse(Session2 session, LifecycleEvent lifecycleEvent) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function1) target).invoke(lifecycleEvent);
                return;
            default:
                SavedStateController savedStateController = (SavedStateController) target;
                // Events are compared by identity, which is enough for enum constants.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    savedStateController.restoreAllowed = true;
                    return;
                } else {
                    if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                        savedStateController.restoreAllowed = false;
                        return;
                    }
                    return;
                }
        }
    }
}
