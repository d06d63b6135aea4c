/*
 * An immutable value of the app-lock settings compared by content: equals and hashCode read all
 * four fields, so two loads of the same stored settings are equal, and toString lists them by
 * name.
 */
package unnamed;

/**
 * The app-lock settings as stored: whether a PIN is set (the app lock is on), whether biometric
 * unlock is turned on, the auto-lock delay and the re-authentication mode.
 */
public final class AuthFlag {
    /**
     * False when no PIN is stored; the store then reports biometrics as off and re-authentication
     * as DISABLED.
     */
    public final boolean enabled;
    public final boolean biometricEnabled;
    public final LockTimeout lockTimeout;
    public final ReauthMode reauthentication;

    public AuthFlag(boolean enabled, boolean biometricEnabled, LockTimeout lockTimeout, ReauthMode reauthentication) {
        this.enabled = enabled;
        this.biometricEnabled = biometricEnabled;
        this.lockTimeout = lockTimeout;
        this.reauthentication = reauthentication;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthFlag)) {
            return false;
        }
        AuthFlag flag = (AuthFlag) other;
        return this.enabled == flag.enabled && this.biometricEnabled == flag.biometricEnabled
                && this.lockTimeout == flag.lockTimeout && this.reauthentication == flag.reauthentication;
    }

    @Override
    public final int hashCode() {
        // Starts from enabled and folds in each later field times 31, in constructor order; it
        // agrees with equals since both read the same four fields.
        int result = Boolean.hashCode(this.enabled);
        result = result * 31 + Boolean.hashCode(this.biometricEnabled);
        result = result * 31 + this.lockTimeout.hashCode();
        return result * 31 + this.reauthentication.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthFlag(enabled=" + this.enabled + ", biometricEnabled=" + this.biometricEnabled
                + ", lockTimeout=" + this.lockTimeout + ", reauthentication=" + this.reauthentication + ")";
    }
}
