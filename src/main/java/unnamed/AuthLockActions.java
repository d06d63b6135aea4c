package unnamed;

import kotlin.jvm.functions.Function0;

/** The lock screen's actions: onUnlock starts the unlock. */
public class AuthLockActions {
    public final Function0 onUnlock;

    public AuthLockActions(Function0 onUnlock) {
        this.onUnlock = onUnlock;
    }
}
