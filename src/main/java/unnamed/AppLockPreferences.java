package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The app-lock store: the PIN (salted PBKDF2, never the PIN itself), the back-off after wrong PINs,
 * biometric unlock, the auto-lock delay and the re-authentication mode. Every method holds the
 * store's monitor, the same lock AppLockController takes around its own edits.
 */
public final class AppLockPreferences {
    static final String PIN_HASH = "pin_hash";
    static final String PIN_SALT = "pin_salt";
    static final String BIOMETRIC = "biometric_unlock";
    static final String LOCK_TIMEOUT = "auto_lock_delay";
    static final String REAUTHENTICATION = "reauthentication";
    static final String FAILURES = "pin_failures";
    static final String BLOCKED_UNTIL = "pin_blocked_until";

    private static final int ITERATIONS = 120_000;
    // Four wrong PINs are free; from the fifth the wait starts at 30 s and doubles up to 30 min.
    private static final int FREE_ATTEMPTS = 4;
    private static final long FIRST_BACKOFF_MILLIS = 30_000L;
    private static final long MAX_BACKOFF_MILLIS = 1_800_000L;

    public final SharedPreferences preferences;

    public AppLockPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("mangossh-app-lock", 0);
    }

    public final synchronized AuthFlag load() {
        SharedPreferences prefs = this.preferences;
        boolean pinSet = prefs.getString(PIN_HASH, null) != null;
        LockTimeout timeout = LockTimeout.IMMEDIATELY;
        ReauthMode mode = ReauthMode.DISABLED;
        try {
            timeout = LockTimeout.valueOf(prefs.getString(LOCK_TIMEOUT, LockTimeout.IMMEDIATELY.name()));
        } catch (IllegalArgumentException unknown) {
            // A value from another version falls back to the default.
        }
        try {
            mode = ReauthMode.valueOf(prefs.getString(REAUTHENTICATION, ReauthMode.DISABLED.name()));
        } catch (IllegalArgumentException unknown) {
        }
        // Without a PIN nothing can be checked, so biometrics and re-authentication read as off.
        return new AuthFlag(pinSet, pinSet && prefs.getBoolean(BIOMETRIC, false), timeout,
                pinSet ? mode : ReauthMode.DISABLED);
    }

    /** Sets or replaces the PIN; a new PIN also ends any back-off. */
    public final synchronized void setPin(char[] pin) {
        if (pin.length == 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        this.preferences.edit()
                .putString(PIN_SALT, Base64.encodeToString(salt, Base64.NO_WRAP))
                .putString(PIN_HASH, Base64.encodeToString(hash(pin, salt), Base64.NO_WRAP))
                .remove(FAILURES)
                .remove(BLOCKED_UNTIL)
                .commit();
    }

    /**
     * Checks a PIN. Null when no PIN is set or a back-off is running, in which case nothing is
     * counted; otherwise whether it matched. A wrong PIN counts towards the back-off, a right one
     * clears it. Runs the slow key derivation, so callers stay off the main thread.
     */
    public final synchronized Boolean verifyPin(char[] pin) {
        SharedPreferences prefs = this.preferences;
        String stored = prefs.getString(PIN_HASH, null);
        String salt = prefs.getString(PIN_SALT, null);
        if (stored == null || salt == null || remainingMillis() > 0L) {
            return null;
        }
        boolean matches = MessageDigest.isEqual(Base64.decode(stored, Base64.NO_WRAP),
                hash(pin, Base64.decode(salt, Base64.NO_WRAP)));
        if (matches) {
            prefs.edit().remove(FAILURES).remove(BLOCKED_UNTIL).commit();
        } else {
            int failures = prefs.getInt(FAILURES, 0) + 1;
            long wait = backoffMillis(failures);
            prefs.edit()
                    .putInt(FAILURES, failures)
                    .putLong(BLOCKED_UNTIL, wait > 0L ? System.currentTimeMillis() + wait : 0L)
                    .commit();
        }
        return matches;
    }

    /**
     * Milliseconds left of the back-off, 0 when none runs. The end is kept in wall-clock time so
     * it survives a restart; if the clock was turned back, the wait is cut to one full back-off
     * from now instead of growing.
     */
    public final synchronized long remainingMillis() {
        SharedPreferences prefs = this.preferences;
        PinBackoff backoff = new PinBackoff(prefs.getInt(FAILURES, 0), prefs.getLong(BLOCKED_UNTIL, 0L));
        long now = System.currentTimeMillis();
        long remaining = backoff.blockedUntilMillis - now;
        if (remaining <= 0L) {
            return 0L;
        }
        long longest = backoffMillis(backoff.failures);
        if (remaining > longest) {
            prefs.edit().putLong(BLOCKED_UNTIL, now + longest).commit();
            return longest;
        }
        return remaining;
    }

    public final synchronized void setBiometricUnlockEnabled(boolean enabled) {
        // Biometric unlock stands in for the PIN, so it needs one.
        if (enabled && !load().enabled) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.preferences.edit().putBoolean(BIOMETRIC, enabled).commit();
    }

    public final synchronized void setLockTimeout(LockTimeout timeout) {
        if (!load().enabled) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.preferences.edit().putString(LOCK_TIMEOUT, timeout.name()).commit();
    }

    static long backoffMillis(int failures) {
        if (failures <= FREE_ATTEMPTS) {
            return 0L;
        }
        int doublings = Math.min(failures - FREE_ATTEMPTS - 1, 6);
        return Math.min(FIRST_BACKOFF_MILLIS << doublings, MAX_BACKOFF_MILLIS);
    }

    private static byte[] hash(char[] pin, byte[] salt) {
        PBEKeySpec spec = new PBEKeySpec(pin, salt, ITERATIONS, 256);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } finally {
            spec.clearPassword();
        }
    }
}
