package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.text.Regex;

/**
 * The encrypted editor drafts in one directory, one file per draft id and remote path. DraftWriter
 * writes them (nonce, then AES-GCM of a version 1 record, with "remote-draft:" + file name as
 * associated data); this class names the files, lists them and reads them back.
 */
public final class DraftStore {
    /** Draft file names: the SHA-256 of draft id and path in hex, then ".draft". */
    public static final Regex DEFAULT_KEY = new Regex("[0-9a-f]{64}\\.draft");

    public final File directory;
    public final Supplier<SecretKey> keyProvider;

    public DraftStore(File directory, Supplier<SecretKey> keyProvider) {
        this.directory = directory;
        this.keyProvider = keyProvider;
    }

    public final File fileFor(String draftId, String path) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(draftId.getBytes(StandardCharsets.UTF_8));
            digest.update((byte) 0);
            digest.update(path.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest.digest()) {
                name.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return new File(this.directory, name.append(".draft").toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The draft files in the directory; temporary files and strangers are left out. */
    public final List<File> listFiles() {
        List<File> drafts = new ArrayList<>();
        File[] files = this.directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && DEFAULT_KEY.matches(file.getName())) {
                    drafts.add(file);
                }
            }
        }
        return drafts;
    }

    /** Deletes every draft, and what a write left behind; throws when one cannot be deleted. */
    public final void clear() throws IOException {
        File[] files = this.directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && (DEFAULT_KEY.matches(name) || name.endsWith(".draft.tmp"))) {
                Files.deleteIfExists(file.toPath());
            }
        }
    }

    /**
     * The stored draft for draftId and path, or null when there is none. A file that does not
     * decrypt or belongs to another draft throws.
     */
    public final RemoteEntry findEntry(String draftId, String path) throws IOException, GeneralSecurityException {
        File file = fileFor(draftId, path);
        if (!file.isFile()) {
            return null;
        }
        byte[] stored = Files.readAllBytes(file.toPath());
        if (stored.length < 12 + 16) {
            throw new IOException("Truncated draft");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, this.keyProvider.get(), new GCMParameterSpec(128, stored, 0, 12));
        cipher.updateAAD(("remote-draft:" + file.getName()).getBytes(StandardCharsets.UTF_8));
        byte[] payload = cipher.doFinal(stored, 12, stored.length - 12);
        try (DataInputStream input = new DataInputStream(new ByteArrayInputStream(payload))) {
            if (input.readInt() != 1) {
                throw new IOException("Unknown draft version");
            }
            String storedId = input.readUTF();
            String storedPath = input.readUTF();
            long savedAt = input.readLong();
            byte[] digest = new byte[input.readInt()];
            input.readFully(digest);
            byte[] text = new byte[input.readInt()];
            input.readFully(text);
            try {
                if (!storedId.equals(draftId) || !storedPath.equals(path)) {
                    throw new IOException("Draft belongs to another file");
                }
                return new RemoteEntry(storedId, storedPath, new String(text, StandardCharsets.UTF_8), savedAt, digest);
            } finally {
                Arrays.fill(text, (byte) 0);
            }
        } finally {
            Arrays.fill(payload, (byte) 0);
        }
    }
}
