package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import website.sung.mangossh.MainActivity;

/**
 * Lambdas of MainActivity, chosen by kind: 1 runs after a failed biometric unlock and reloads the
 * lock settings, so the lock screen offers what still works (the PIN); 2 builds the notification
 * preferences the activity reads lazily.
 */
public final class ActivityLambda implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public ActivityLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.activity.getViewModel().appLockController.refreshLockState();
                return Unit.INSTANCE;
            default:
                return new NotificationPreferences(this.activity);
        }
    }
}
