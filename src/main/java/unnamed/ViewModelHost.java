package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import website.sung.mangossh.MainActivity;

public final class ViewModelHost {
    public final MainActivity activity;
    public final AppLockController host;
    public final ActivityTask activityTask;
    public final j41 activityTaskSource;
    public final j41 encryptCipherSource;
    public final j41 resetSource;
    public final j41 cryptoSource;
    public fu viewModelHolder;

    /**
     * viewModelHolder stays null when the controller has no crypto object. createViewModel is not
     * called in that case.
     */
    public ViewModelHost(MainActivity mainActivity, AppLockController appLockController, ActivityTask activityTask, DispatchAction3 dispatchAction3) {
        super();
        BiometricKeyHolder dispatcher = new BiometricKeyHolder();
        ActivityTask defaultTask = new ActivityTask(mainActivity, (byte) 0);
        DispatchAction3 dispatchAction31 = new DispatchAction3(0, dispatcher, BiometricKeyHolder.class, "encryptCipher", "encryptCipher()Ljavax/crypto/Cipher;", 0, (byte) 1);
        DispatchAction3 dispatchAction32 = new DispatchAction3(0, dispatcher, BiometricKeyHolder.class, "reset", "reset()V", 0, (byte) 2);
        this.activity = mainActivity;
        this.host = appLockController;
        this.activityTask = activityTask;
        this.activityTaskSource = defaultTask;
        this.encryptCipherSource = dispatchAction31;
        this.resetSource = dispatchAction32;
        this.cryptoSource = dispatchAction3;
        BiometricCryptoObject cryptoObject = appLockController.cryptoObject;
        fu controller = cryptoObject != null ? this.createViewModel(cryptoObject) : null;
        this.viewModelHolder = controller;
    }

    /**
     * On API 28 and above the executor comes from bj.n. Below 28 callbacks are posted through a
     * Handler on the activity's main looper, so that branch never yields a null executor.
     */
    public final fu createViewModel(BiometricCryptoObject cryptoObject) {
        Executor executor;
        if(Build.VERSION.SDK_INT >= 28) {
            executor = bj.n(this.activity);
        } else {
            Looper mainLooper = this.activity.getMainLooper();
            Handler handler = new Handler(mainLooper);
            executor = new vt(handler, ((byte)2));
        }

        BiometricCallback callback = new BiometricCallback(this, cryptoObject);
        fu controller = new fu();
        MainActivity activity = this.activity;
        if(activity == null) {
            Preconditions2.fail("FragmentActivity must not be null.");
            return null;
        }

        if(executor == null) {
            Preconditions2.fail("Executor must not be null.");
            return null;
        }

        w31 holder = ((k31)activity.A.g).n;
        bw4 store = activity.h();
        zv4 factory = activity.e();
        td0 extras = lh4.d(activity);
        dp repo = new dp(store, factory, extras);
        // Local and anonymous classes have no canonical name, which is why the null check follows.
        c30 viewModelClass = ju2.a(lu.class);
        String canonicalName = viewModelClass.b();
        if(canonicalName != null) {
            // This key matches the androidx ViewModelProvider default key, so every lookup of lu
            // by its default key shares one instance. Each call overwrites that instance's
            // executor and callback, and the latest call wins.
            lu viewModel = (lu)repo.B(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
            controller.a = true;
            controller.b = holder;
            viewModel.b = executor;
            viewModel.c = callback;
            return controller;
        }

        Preconditions2.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }
}
