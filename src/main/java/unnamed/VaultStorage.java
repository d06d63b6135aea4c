package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The vault's encrypted files. Each file is a 12-byte nonce followed by AES-256-GCM ciphertext and
 * tag under the vault key, with "mangossh-vault:" + label as associated data, so a file copied
 * under another label fails to decrypt. Writes go through a synced temporary file and an atomic
 * rename, so a file holds either its old or its new contents.
 */
public final class VaultStorage {
    public final File dir;
    public final File revisionsDir;
    public final File passwordsDir;
    public final KeyVault keys;

    public VaultStorage(File dir, KeyVault keys) {
        this.dir = dir;
        this.revisionsDir = new File(dir, "revisions");
        this.passwordsDir = new File(dir, "passwords");
        this.keys = keys;
    }

    /** The vault directory of this app, as SessionSource uses it. */
    public VaultStorage(Context context) {
        this(new File(context.getApplicationContext().getNoBackupFilesDir(), "vault"), new KeyVault(context));
    }

    /** Whether a passphrase is saved under account. */
    public final boolean read(String account) {
        return new File(this.passwordsDir, account).isFile();
    }

    /** Saves a backup passphrase under account; the encoded copy is zeroed once written. */
    public final void savePassword(String account, char[] password) throws IOException, GeneralSecurityException {
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password));
        byte[] data = new byte[encoded.remaining()];
        encoded.get(data);
        if (encoded.hasArray()) {
            Arrays.fill(encoded.array(), (byte) 0);
        }
        try {
            write(new File(this.passwordsDir, account), data, "passwords");
        } finally {
            Arrays.fill(data, (byte) 0);
        }
    }

    /** Whether a sync record is stored under name. */
    public final boolean hasRevision(String name) {
        return new File(this.revisionsDir, name).isFile();
    }

    /** Makes the renames of the last writes durable by syncing the directories that hold them. */
    public final void flush() throws IOException {
        for (File directory : new File[] {this.dir, this.revisionsDir, this.passwordsDir}) {
            if (directory.isDirectory()) {
                try (FileChannel channel = FileChannel.open(directory.toPath(), StandardOpenOption.READ)) {
                    channel.force(true);
                }
            }
        }
    }

    /** The decrypted contents of file, or null when it does not exist. */
    public final byte[] read(File file, String label) throws IOException, GeneralSecurityException {
        if (!file.isFile()) {
            return null;
        }
        byte[] stored = Files.readAllBytes(file.toPath());
        if (stored.length < 12 + 16) {
            throw new IOException("Truncated vault file " + file.getName());
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, this.keys.vaultKey(), new GCMParameterSpec(128, stored, 0, 12));
        cipher.updateAAD(aad(label));
        return cipher.doFinal(stored, 12, stored.length - 12);
    }

    public final void write(File file, byte[] data, String label) throws IOException, GeneralSecurityException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Vault directory unavailable");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The provider picks a fresh nonce for every write.
        cipher.init(Cipher.ENCRYPT_MODE, this.keys.vaultKey());
        cipher.updateAAD(aad(label));
        byte[] encrypted = cipher.doFinal(data);
        byte[] nonce = cipher.getIV();
        if (nonce == null || nonce.length != 12) {
            throw new GeneralSecurityException("Unexpected AES-GCM nonce");
        }
        File temporary = new File(file.getParentFile(), file.getName() + ".tmp");
        try {
            try (FileOutputStream output = new FileOutputStream(temporary)) {
                output.write(nonce);
                output.write(encrypted);
                output.getFD().sync();
            }
            Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            temporary.delete();
        }
    }

    /** Keeps the snapshot being replaced as the previous copy, so one bad write can be undone. */
    public final void backup(VaultSnapshot current) throws IOException, GeneralSecurityException {
        byte[] data = current.encode();
        try {
            write(new File(this.dir, "vault.previous"), data, "vault");
        } finally {
            Arrays.fill(data, (byte) 0);
        }
    }

    private static byte[] aad(String label) {
        return ("mangossh-vault:" + label).getBytes(StandardCharsets.UTF_8);
    }
}
