/*
 * Holds a deferred PIN or re-authentication change and applies it to the controller when invoked.
 * Each constructor fills only its own value and leaves the other null. invoke tests kind alone, so
 * kind 7 submits pin and any other kind sets the stored mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A PIN or re-authentication setting change that waited for re-authentication: kind 7 sets the
 * PIN, kind 6 stores the re-authentication mode.
 */
public final class PinAction implements Function0 {
    public final byte kind;
    public final AppLockController controller;
    public final String pin;
    public final ReauthMode mode;

    public PinAction(byte kind, AppLockController controller, String pin) {
        this.kind = kind;
        this.controller = controller;
        this.pin = pin;
        this.mode = null;
    }

    public PinAction(AppLockController controller, ReauthMode mode, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.pin = null;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 7) {
            this.controller.submitPin(this.pin);
        } else {
            this.controller.setReauthentication(this.mode);
        }
        return Unit.INSTANCE;
    }
}
