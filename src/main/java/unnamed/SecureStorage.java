/*
 * Stores text secrets as encrypted files in the app's no-backup directory, one file per credential
 * key, through a VaultStorage holding a KeyVault. save, load and remove share the instance lock,
 * so calls on one instance do not interleave, and each finds its file by hashing the key.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Secrets saved from connection prompts (passwords, key passphrases), one encrypted file per
 * credential key in noBackupFilesDir/secrets, under the vault key.
 */
public final class SecureStorage {
    public final VaultStorage storage;

    public SecureStorage(Context context) {
        this.storage = new VaultStorage(new File(context.getApplicationContext().getNoBackupFilesDir(), "secrets"),
                new KeyVault(context));
    }

    public final synchronized void save(String credentialKey, String secret) throws IOException, GeneralSecurityException {
        byte[] data = secret.getBytes(StandardCharsets.UTF_8);
        // The UTF-8 bytes are zeroed after the write, whether it returns or throws; the key-based
        // label passed along is the same one load passes to read the file back.
        try {
            this.storage.write(fileFor(credentialKey), data, "secret:" + credentialKey);
        } finally {
            Arrays.fill(data, (byte) 0);
        }
    }

    /** The saved secret, or null when none is saved. */
    public final synchronized String load(String credentialKey) throws IOException, GeneralSecurityException {
        byte[] data = this.storage.read(fileFor(credentialKey), "secret:" + credentialKey);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, StandardCharsets.UTF_8);
        } finally {
            Arrays.fill(data, (byte) 0);
        }
    }

    public final synchronized void remove(String credentialKey) {
        fileFor(credentialKey).delete();
    }

    private File fileFor(String credentialKey) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(credentialKey.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : hash) {
                // Each hash byte becomes two lowercase hex digits, high half first; & 15 drops the
                // sign extension, so byte -1 gives "ff", and every name is 64 characters.
                name.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return new File(this.storage.dir, name.toString());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
