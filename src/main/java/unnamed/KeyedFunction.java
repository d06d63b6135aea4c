/*
 * Supplies a store's secret key by kind: get looks the key up under a fixed alias in the Android
 * Keystore through KeyVault.getOrCreate, which creates it on first request.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.function.Supplier;

import javax.crypto.SecretKey;

/**
 * Key providers of the stores. Kind 21 gives the key of the editor drafts.
 */
public final class KeyedFunction implements Supplier<SecretKey> {
    public final byte kind;

    public KeyedFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public SecretKey get() {
        try {
            switch (this.kind) {
                case 21:
                    return KeyVault.getOrCreate("mangossh-remote-drafts");
                default:
                    throw new IllegalStateException("Unknown key provider " + this.kind);
            }
        } catch (GeneralSecurityException e) {
            // Keystore failures leave as unchecked exceptions, since Supplier.get declares none;
            // the unknown-kind exception above is not a GeneralSecurityException and passes
            // through unwrapped.
            throw new IllegalStateException("Keystore unavailable", e);
        }
    }
}
