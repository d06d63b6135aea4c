package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.biometric.BiometricPrompt;

import website.sung.mangossh.MainActivity;
import kotlin.jvm.functions.Function0;

/**
 * The biometric unlock of the lock screen for one activity: whether biometrics can be used
 * (availability), the key's cipher source and reset, and what runs after a failed prompt
 * (onFailure, back to the PIN) and after every prompt (cryptoSource, refreshes availability).
 */
public final class BiometricUnlockPrompt {
    public final MainActivity activity;
    public final AppLockController host;
    public final Function0 onFailure;
    public final Function0 availability;
    public final Function0 encryptCipherSource;
    public final Function0 resetSource;
    public final Function0 cryptoSource;
    public BiometricPrompt viewModelHolder;

    /**
     * viewModelHolder stays null when the controller has no crypto object. createViewModel is not
     * called in that case.
     */
    public BiometricUnlockPrompt(MainActivity mainActivity, AppLockController appLockController, Function0 onFailure, Function0 dispatchAction3) {
        super();
        BiometricKeyHolder dispatcher = new BiometricKeyHolder();
        ActivityTask defaultTask = new ActivityTask(mainActivity, (byte) 0);
        DispatchAction3 dispatchAction31 = new DispatchAction3(0, dispatcher, BiometricKeyHolder.class, "encryptCipher", "encryptCipher()Ljavax/crypto/Cipher;", 0, (byte) 1);
        DispatchAction3 dispatchAction32 = new DispatchAction3(0, dispatcher, BiometricKeyHolder.class, "reset", "reset()V", 0, (byte) 2);
        this.activity = mainActivity;
        this.host = appLockController;
        this.onFailure = onFailure;
        this.availability = defaultTask;
        this.encryptCipherSource = dispatchAction31;
        this.resetSource = dispatchAction32;
        this.cryptoSource = dispatchAction3;
        BiometricCryptoObject cryptoObject = appLockController.activeSession;
        BiometricPrompt controller = cryptoObject != null ? this.createViewModel(cryptoObject) : null;
        this.viewModelHolder = controller;
    }

    /**
     * On API 28 and above the executor comes from bj.n. Below 28 callbacks are posted through a
     * Handler on the activity's main looper, so that branch never yields a null executor.
     */
    public final BiometricPrompt createViewModel(BiometricCryptoObject cryptoObject) {
        Executor executor;
        if(Build.VERSION.SDK_INT >= 28) {
            executor = bj.n(this.activity);
        } else {
            Looper mainLooper = this.activity.getMainLooper();
            Handler handler = new Handler(mainLooper);
            executor = handler::post;
        }

        BiometricCallback callback = new BiometricCallback(this, cryptoObject);
        // The prompt shares the activity's view model for its default key, so the latest call's
        // executor and callback win.
        return new BiometricPrompt(this.activity, executor, callback);
    }
}
