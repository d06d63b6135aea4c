package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a verified PIN applies to, chosen by kind. Unlocking: 1 tells whether the app is still
 * locked, 2 unlocks it. Re-authentication: 3 tells whether the prompt that the PIN was entered for
 * ([request]) still waits, 4 grants it.
 */
public final class AppLockCallback implements Function0 {
    public final AppLockController controller;
    public final byte kind;
    public final Pair request;

    public AppLockCallback(AppLockController controller, byte kind) {
        this(controller, kind, null);
    }

    public AppLockCallback(AppLockController controller, byte kind, Pair request) {
        this.controller = controller;
        this.kind = kind;
        this.request = request;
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
                return controller.pendingAuth != null && controller.pendingAuth == this.request;
            default:
                controller.grantReauthentication();
                return Unit.INSTANCE;
        }
    }
}
