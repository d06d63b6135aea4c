package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a verified PIN applies to, chosen by kind. Unlocking: 1 tells whether the app is still
 * locked, 2 unlocks it. Re-authentication: 3 tells whether the prompt still waits, 4 grants it.
 */
public final class AppLockCallback implements Function0 {
    public final AppLockController controller;
    public final byte kind;

    public AppLockCallback(AppLockController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppLockController controller = this.controller;
        switch (this.kind) {
            case 1:
                return controller.locked.getValue();
            case 2:
                controller.appState.lock(false);
                controller.scheduleAutoLock(false);
                return Unit.INSTANCE;
            case 3:
                return controller.pendingAuth != null;
            default:
                controller.grantReauthentication();
                return Unit.INSTANCE;
        }
    }
}
