package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Locks the app once it has been in the background for the auto-lock delay. On leaving the
 * screen the remote draft is saved and a biometric prompt is cancelled; with no delay the app
 * locks at once, otherwise on coming back when the delay has passed. The PIN back-off countdown
 * only ticks while the screen is shown.
 */
public final class AppLockObserver implements DefaultLifecycleObserver {
    public final Activity activity;
    public final AppLockController controller;
    public final Function0 cancelPrompt;
    public final Function0 flushDraft;
    // elapsedRealtime when the app went to the background, null while it is shown.
    public Long backgroundSince;

    public AppLockObserver(Activity activity, AppLockController controller, Function0 cancelPrompt, Function0 flushDraft) {
        this.activity = activity;
        this.controller = controller;
        this.cancelPrompt = cancelPrompt;
        this.flushDraft = flushDraft;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        AppLockController controller = this.controller;
        Long since = this.backgroundSince;
        this.backgroundSince = null;
        long delay = ((AuthFlag) controller.authFlags.getValue()).lockTimeout.delayMillis;
        if (since != null && SystemClock.elapsedRealtime() - since >= delay) {
            controller.lockNow();
        }
        controller.autoLockEnabled = true;
        controller.scheduleAutoLock(false);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        AppLockController controller = this.controller;
        controller.autoLockEnabled = false;
        controller.scheduleAutoLock(false);
        // A rotation stops and starts the activity without the app leaving the screen.
        if (this.activity.isChangingConfigurations()) {
            return;
        }
        this.flushDraft.invoke();
        this.cancelPrompt.invoke();
        if (((AuthFlag) controller.authFlags.getValue()).lockTimeout.delayMillis == 0L) {
            controller.lockNow();
        } else {
            this.backgroundSince = SystemClock.elapsedRealtime();
        }
    }
}
