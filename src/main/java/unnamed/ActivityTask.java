package unnamed;

import android.app.Activity;

import androidx.biometric.BiometricManager;

import kotlin.jvm.functions.Function0;

/**
 * Whether strong biometrics can unlock the app on this device now: BiometricManager's status,
 * 0 (BIOMETRIC_SUCCESS) when they can.
 */
public final class ActivityTask implements Function0 {
    public final Activity activity;
    public final byte kind;

    public ActivityTask(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return BiometricManager.from(this.activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }
}
