package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The app's AES-256-GCM keys in the Android Keystore. They need no user authentication, so stores
 * can be read in the background while the app is locked; they never leave the device, so files
 * encrypted with them are useless anywhere else.
 */
public final class KeyVault {
    public static final String VAULT_ALIAS = "mangossh-vault";

    public KeyVault(Context context) {
    }

    /** The vault key, created on first use. */
    public final SecretKey vaultKey() throws GeneralSecurityException {
        return getOrCreate(VAULT_ALIAS);
    }

    public static synchronized SecretKey getOrCreate(String alias) throws GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        try {
            keyStore.load(null);
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
        Key existing = keyStore.getKey(alias, null);
        if (existing instanceof SecretKey) {
            return (SecretKey) existing;
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }
}
