package unnamed;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Writes a snapshot as the vault file. Snapshots over 5 MiB encoded are refused; the encoded
 * plain text is zeroed once written.
 */
public final class VaultWriter {
    public final VaultStorage storage;
    public final File file;

    public VaultWriter(VaultStorage storage) {
        this.storage = storage;
        this.file = new File(storage.dir, "vault.bin");
    }

    public final void write(VaultSnapshot snapshot) throws VaultException {
        byte[] data = snapshot.encode();
        try {
            if (data.length > 5242880) {
                throw new VaultException(ErrorCode2.TOO_LARGE);
            }
            this.storage.write(this.file, data, "vault");
        } catch (IOException | GeneralSecurityException e) {
            throw new VaultException(ErrorCode2.STORAGE, e);
        } finally {
            Arrays.fill(data, (byte) 0);
        }
    }
}
