package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small actions of the app lock, chosen by kind: 0 is the monotonic clock (nanoseconds) that the
 * re-authentication window and the task registry measure with, 3 turns the app lock off once the
 * re-authentication it waited for succeeded.
 */
public final class LockAction implements Function0 {
    public final AppLockController controller;
    public final byte kind;

    public LockAction(AppLockController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return System.nanoTime();
            default:
                this.controller.disableAppLock();
                return Unit.INSTANCE;
        }
    }
}
