/*
 * Bundles three jobs behind one untyped handle and one boolean: a Poly1305-style MAC over 16-byte
 * blocks (init, then feed, then update), starting a biometric prompt through a fragment manager
 * (authenticate), and one-shot cancellation of a CancellationSignal (cancel). Each instance method
 * casts handle to the type it needs, so the MAC path requires the byte constructor with 3, and the
 * other roles require handle to hold a fragment manager or a CancellationSignal. The meaning of
 * active depends on the role: for the MAC it is true until init and again after update, for cancel
 * it records that cancellation already ran, and authenticate passes it on as the host_activity
 * argument. getViewModel is static and shares no state with the rest.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import java.util.Collections;

import website.sung.mangossh.R;
import kotlin.reflect.KClass;

public final class BiometricAuthenticator {
    public Object handle;
    public boolean active;

    /**
     * With flag 3 the handle is a new go2 that init, feed and update cast and use, and active
     * starts true, so feed and update refuse to run until init clears it; any other flag stores a
     * one-element list holding null.
     */
    public BiometricAuthenticator(byte flag) {
        switch (flag) {
            case 3:
                this.handle = new go2();
                this.active = true;
                break;
            default:
                this.active = true;
                this.handle = Collections.singletonList(null);
        }
    }

    /**
     * Resolves an lu view model. When shareActivity is set, the activity k of the host fragment.x
     * is used as both store owner and factory owner; when the flag is off, or the host or its k is
     * null, the parent fragment.z is used instead. The model is requested under the default-key
     * prefix plus lu's qualified name.
     */
    public static lu getViewModel(i31 fragment, boolean shareActivity) {
        cw4 storeOwner;
        a81 factoryOwner;
        k31 host;
        // Prefer the host activity when shared, otherwise fall back to the parent fragment
        if (shareActivity && (host = fragment.x) != null) {
            eh activity = host.k;
            storeOwner = activity;
            factoryOwner = activity;
        } else {
            storeOwner = null;
            factoryOwner = null;
        }
        if (storeOwner == null) {
            i31 parent = fragment.z;
            storeOwner = parent;
            factoryOwner = parent;
        }
        if (storeOwner != null) {
            bw4 store = storeOwner.h();
            zv4 factory = factoryOwner.e();
            td0 extras = lh4.d(storeOwner);
            // These getClass calls only force a NullPointerException if the owner returned a null
            // store, factory or extras, before dp is built from them.
            store.getClass();
            factory.getClass();
            extras.getClass();
            dp provider = new dp(store, factory, extras);
            KClass modelClass = ju2.a(lu.class);
            String className = modelClass.getQualifiedName();
            // getQualifiedName is null for local and anonymous classes, which cannot form a key,
            // hence the message below.
            if (className != null) {
                return (lu) provider.B(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            }
            Preconditions2.illegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        Preconditions2.illegalState("view model not found");
        return null;
    }

    public final void authenticate(eu info, du callback) {
        boolean apiAtLeast29 = false;
        // The authenticator bits derived from the prompt info and callback are checked before any
        // fragment work; a low byte of all ones (255) is rejected with the Class 2 message.
        int authenticators = xv1.I(info, callback, false);
        if ((authenticators & 0xff) == 255) {
            Preconditions2.illegalArgument("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
            return;
        }
        // Below API 30, xv1.J on the same bits must be false or the request is rejected with the
        // device-credential message.
        if (Build.VERSION.SDK_INT < 30 && xv1.J(authenticators)) {
            Preconditions2.illegalArgument("Crypto-based authentication is not supported for device credential prior to API 30.");
            return;
        }
        w31 clientManager = (w31) this.handle;
        if (clientManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        // Per the log text, a true M() means the call came after the state was saved, so the
        // request is dropped.
        if (clientManager.M()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        // Reuses a fragment already attached under the BiometricFragment tag. Only when none
        // exists is a new one created, given the host_activity flag from active, added under that
        // tag and committed, after which y(true) and C() run on the manager before the fragment's
        // X is read below.
        xt biometricFragment = (xt) ((w31) this.handle).B("androidx.biometric.internal.BiometricFragment");
        if (biometricFragment == null) {
            boolean hostActivity = this.active;
            biometricFragment = new xt();
            Bundle bundle = new Bundle();
            bundle.putBoolean("host_activity", hostActivity);
            biometricFragment.I(bundle);
            w31 fragmentManager = (w31) this.handle;
            fragmentManager.getClass();
            so transaction = new so(fragmentManager);
            transaction.e(0, biometricFragment, "androidx.biometric.internal.BiometricFragment");
            transaction.d(true);
            w31 fragmentManager2 = (w31) this.handle;
            fragmentManager2.y(true);
            fragmentManager2.C();
        }
        lu viewModel = biometricFragment.X;
        // s is computed from d, e and r, so it is recomputed after each of them changes: here
        // after d, again after r, and again after e is replaced by the callback. Dropping a
        // recompute would leave s built from stale inputs.
        viewModel.d = info;
        viewModel.s = xv1.I(info, viewModel.e, viewModel.r);
        lu viewModel2 = biometricFragment.X;
        Context appContext = biometricFragment.F().getApplicationContext();
        if (Build.VERSION.SDK_INT >= 29) {
            apiAtLeast29 = true;
        }
        // BiometricManager is fetched only on API 29 and up. On 35 and up, r becomes TRUE when
        // au.a with 65536 completes and FALSE when it throws SecurityException; on older versions,
        // or with no manager, r stays FALSE.
        BiometricManager biometricManager = apiAtLeast29 ? zt.b(appContext) : null;
        Boolean bool = Boolean.FALSE;
        if (Build.VERSION.SDK_INT >= 35 && biometricManager != null) {
            try {
                au.a(biometricManager, 65536);
                bool = Boolean.TRUE;
            } catch (SecurityException e) {
                bool = Boolean.FALSE;
            }
        }
        viewModel2.r = bool;
        biometricFragment.X.s = xv1.I(biometricFragment.X.d, biometricFragment.X.e, biometricFragment.X.r);
        lu viewModel3 = biometricFragment.X;
        viewModel3.e = callback;
        if (Build.VERSION.SDK_INT < 30) {
            // Scans the requested authenticator mask; the result is not used
            int requested = viewModel3.d.d & 0x7fff;
            for (int mask = 1; mask <= 15 && mask != requested; mask = mask << 1 | 1) {
            }
        }
        biometricFragment.X.s = xv1.I(biometricFragment.X.d, biometricFragment.X.e, biometricFragment.X.r);
        // When M() is true, the view model's j gets the confirm-device-credential password string;
        // otherwise j is cleared to null.
        if (biometricFragment.M()) {
            biometricFragment.X.j = biometricFragment.m(R.string.confirm_device_credential_password);
        } else {
            biometricFragment.X.j = null;
        }
        Context context = biometricFragment.j();
        // On API 29 exactly, has_fingerprint, has_face and has_iris are each read from the
        // fragment arguments, defaulting to whether the package manager reports that hardware
        // feature. If all three are false, m is set and O() runs instead of the code below.
        // Example: a device reporting only face skips this branch.
        if (Build.VERSION.SDK_INT == 29) {
            Context fingerprintContext = biometricFragment.j();
            if (!biometricFragment.k.getBoolean("has_fingerprint",
                    fingerprintContext != null && fingerprintContext.getPackageManager() != null
                    && fingerprintContext.getPackageManager().hasSystemFeature("android.hardware.fingerprint"))) {
                Context faceContext = biometricFragment.j();
                if (!biometricFragment.k.getBoolean("has_face",
                        Build.VERSION.SDK_INT >= 29 && faceContext != null && faceContext.getPackageManager() != null
                        && faceContext.getPackageManager().hasSystemFeature("android.hardware.biometrics.face"))) {
                    Context irisContext = biometricFragment.j();
                    if (!biometricFragment.k.getBoolean("has_iris",
                            Build.VERSION.SDK_INT >= 29 && irisContext != null && irisContext.getPackageManager() != null
                            && irisContext.getPackageManager().hasSystemFeature("android.hardware.biometrics.iris"))) {
                        biometricFragment.X.m = true;
                        biometricFragment.O();
                        return;
                    }
                }
            }
        }
        // Takes the m and O() route only when M() is true and bu(...).a(255) is nonzero. In every
        // other case it goes on to T(), either directly or, when X.o is set, through a wt posted
        // on Y after 600 ms. Example: when M() is false, T() is reached whatever a(255) returns.
        if (!(biometricFragment.M() && new bu(new d72(context, (byte) 2)).a(255) != 0)) {
            if (biometricFragment.X.o) {
                biometricFragment.Y.postDelayed(new wt(biometricFragment), 600L);
                return;
            } else {
                biometricFragment.T();
                return;
            }
        }
        biometricFragment.X.m = true;
        biometricFragment.O();
    }

    /**
     * Runs the cancel at most once. The first caller flips active under the lock and cancels the
     * signal outside it; later callers return at once. notifyAll runs whether signal.cancel()
     * returns or throws, so threads waiting on this object are woken either way. A null handle
     * only sets the flag and notifies.
     */
    public final void cancel() {
        CancellationSignal signal;
        synchronized (this) {
            if (this.active) {
                return;
            }
            this.active = true;
            signal = (CancellationSignal) this.handle;
        }
        if (signal != null) {
            try {
                signal.cancel();
            }
            catch(Throwable e) {
                synchronized (this) {
                    this.notifyAll();
                    throw e;
                }
            }
        }
        synchronized (this) {
            this.notifyAll();
        }
    }

    /**
     * Writes the final output into output. It requires a prior init (active false) and at least 16
     * bytes of room: a 16-byte buffer gives remaining 0 and passes, while a 15-byte one is
     * rejected without touching the state. The finally block calls a() and sets active even if
     * b(output) throws, so another init is needed before the object is reused.
     */
    public final void update(byte[] output) {
        go2 state = (go2) this.handle;
        if (!this.active) {
            int remaining = output.length - 16;
            if(remaining >= 0) {
                try {
                    state.b(output);
                    return;
                }
                finally {
                    state.a();
                    this.active = true;
                }
            }

            Preconditions2.illegalArgument("Output buffer is too short");
            return;
        }

        Preconditions2.illegalState("Poly1305 is not initialized or already finished");
    }

    /**
     * Takes a 32-byte key. Bytes 0 to 15 are read as overlapping little-endian words at offsets 0,
     * 3, 6, 9 and 12, each shifted so its window starts on a 26-bit boundary: offset 3 shifted by
     * 2 starts at bit 26, offset 6 shifted by 4 at bit 52, and so on up to bit 104. Bytes 16 to 31
     * are stored unchanged into j, k, l and m.
     */
    public final void init(byte[] key) {
        go2 state = (go2) this.handle;
        if (key.length == 32) {
            state.a();
            if (key.length == 32) {
                // Clamped r split into 26-bit limbs
                state.a = SshCertificateUtils.readIntLittleEndian(0, key) & 0x3FFFFFF;
                state.b = SshCertificateUtils.readIntLittleEndian(3, key) >>> 2 & 0x3FFFF03;
                state.c = SshCertificateUtils.readIntLittleEndian(6, key) >>> 4 & 0x3FFC0FF;
                state.d = SshCertificateUtils.readIntLittleEndian(9, key) >>> 6 & 0x3F03FFF;
                state.e = SshCertificateUtils.readIntLittleEndian(12, key) >>> 8 & 0xFFFFF;
                // Multiples by 5 of b to e; each limb is below 2^26, so five times it stays below
                // 2^29, well within int range.
                state.f = state.b * 5;
                state.g = state.c * 5;
                state.h = state.d * 5;
                state.i = state.e * 5;
                state.j = SshCertificateUtils.readIntLittleEndian(16, key);
                state.k = SshCertificateUtils.readIntLittleEndian(20, key);
                state.l = SshCertificateUtils.readIntLittleEndian(24, key);
                state.m = SshCertificateUtils.readIntLittleEndian(28, key);
                // o is the count of bytes buffered by feed. It and p to t restart at zero, and
                // clearing active lets feed and update proceed.
                state.o = 0;
                state.t = 0;
                state.s = 0;
                state.r = 0;
                state.q = 0;
                state.p = 0;
                this.active = false;
                return;
            }

            Preconditions2.illegalArgument("Poly1305 key must be 256 bits.");
            return;
        }

        Preconditions2.illegalArgument("Poly1305 key must be 32 bytes");
    }


    /**
     * Appends the first length bytes of data, copied from index 0, into the 16-byte buffer n in
     * steps. A full buffer is handed to d() and emptied only when more bytes are waiting, so the
     * last block, even one of exactly 16 bytes, stays buffered for update. Example: from empty
     * with length 40, the steps copy 16, then call d() and copy 16, then call d() and copy 8,
     * ending with o at 8.
     */
    public final void feed(int length, byte[] data) {
        data.getClass();
        if (this.active) {
            Preconditions2.illegalState("Poly1305 is not initialized or already finished");
            return;
        }
        // Rejects a negative length or one longer than data; a length of 0 copies nothing.
        if (length < 0 || data.length - length < 0) {
            Preconditions2.illegalArgument("Invalid input range");
            return;
        }
        go2 state = (go2) this.handle;
        int copied = 0;
        while(length > copied) {
           int buffered = state.o;
           if (buffered == 16) {
               state.d();
               state.o = 0;
               buffered = 0;
           }

           int count = Math.min(length - copied, 16 - buffered);
           System.arraycopy(data, copied, state.n, state.o, count);
           copied += count;
           state.o += count;
        }
    }

    /**
     * Stores a yo4 as the handle; active starts true for any nonzero propertySetId and false for
     * 0.
     */
    public BiometricAuthenticator(yo4 handler, int propertySetId) {
        this.handle = handler;
        this.active = propertySetId != 0;
    }

    /**
     * Leaves handle null and active false; cancel on such an instance only sets active and
     * notifies waiters.
     */
    public BiometricAuthenticator() {
    }
}
