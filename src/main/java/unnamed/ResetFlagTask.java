/*
 * Runnable that acts on the biometric state of the object it was built with. Kind 0 clears the
 * callingFingerprintAction flag. Any other kind delivers a fingerprint response through the
 * state's requestHostActivity callback.
 */
package unnamed;

public final class ResetFlagTask implements Runnable {
    public final byte kind;
    public final xt state;

    public ResetFlagTask(xt biometricFragment, byte b) {
        this.kind = b;
        this.state = biometricFragment;
    }

    @Override
    public final void run() {
        int jobNameResId = this.kind;
        xt biometricFragment = this.state;
        switch (jobNameResId) {
            case 0:
                biometricFragment.biometricState.callingFingerprintAction = false;
                return;
            default:
                BiometricState biometricViewModel = biometricFragment.biometricState;
                g05 callback = biometricViewModel.requestHostActivity;
                // A missing callback is replaced by a DefaultCallback and stored, so later runs
                // reuse that same instance.
                if (callback == null) {
                    callback = new DefaultCallback();
                    biometricViewModel.requestHostActivity = callback;
                }
                callback.onFingerprintResponse();
                return;
        }
    }
}
