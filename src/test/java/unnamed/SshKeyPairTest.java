/*
 * Exercises SshKeyPair against the ssh-keygen installed on the machine running the tests: keys
 * made here are read by ssh-keygen, and keys made by ssh-keygen are read here. run executes a
 * command in a per-test TemporaryFolder and fails the test on a nonzero exit. read and write move
 * key files in and out of that folder. keyOf cuts a public key line down to its type and data, so
 * comments never affect a comparison, and assertSigns signs a fixed message and checks it against
 * the key's public blob. The last test builds a signature blob by hand and decodes it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Key generation, import and signing, checked against this machine's ssh-keygen. */
public class SshKeyPairTest {
    private static final byte[] DATA = "data to sign".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs a command in the temporary folder and returns its output; a failed command fails the test. */
    private String run(String... command) throws Exception {
        // Standard error is merged into the output, so a failing command's message appears in the
        // assertion text.
        Process process = new ProcessBuilder(command).directory(folder.getRoot()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a command with a lot of output cannot
        // block on a full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The message carries the command and its output; any exit code other than 0 fails the
        // test.
        assertEquals(String.join(" ", command) + ": " + output, 0, process.waitFor());
        return output;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(folder.getRoot(), name).toPath()), StandardCharsets.UTF_8);
    }

    private void write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Read access is removed for everyone and then given back to the owner only, because
        // ssh-keygen refuses a private key file that others can read.
        file.setReadable(false, false);
        file.setReadable(true, true);
    }

    /** The type and base64 fields of a public key line, without the comment. */
    private static String keyOf(String line) {
        // A line of type, base64 and comment splits into three fields, and only the first two are
        // kept; a line with a single field would throw ArrayIndexOutOfBoundsException.
        String[] parts = line.trim().split("\\s+");
        return parts[0] + " " + parts[1];
    }

    private static void assertSigns(SshKeyPair key, String algorithm) {
        byte[] signature = key.sign(algorithm, DATA);
        // The algorithm name is the assertion message, so a failure shows which algorithm did not
        // verify.
        assertTrue(algorithm, SshSignaturesKt.verifySignature(key.getPublicBlob(), signature, DATA, algorithm));
    }

    @Test
    public void everyOfferedKeyTypeIsWrittenAndReadBack() throws Exception {
        for (KeyType2 kind : KeyType2.values()) {
            SshKeyPair key = SshKeyPair.generate(kind, kind.label);
            // A null passphrase writes the key unencrypted, so parse can read it back without one.
            String text = key.toOpenSsh(null);
            SshKeyPair back = SshKeyPair.parse(text, null);
            assertArrayEquals(kind.name(), key.getPublicBlob(), back.getPublicBlob());
            assertEquals(kind.label, back.getComment());
            // Keys of type ssh-rsa are signed with rsa-sha2-512; every other key type signs under
            // its own type name.
            assertSigns(back, key.getKeyType().equals("ssh-rsa") ? "rsa-sha2-512" : key.getKeyType());
            // OpenSSH reads the file and derives the same public key.
            write(kind.name(), text);
            // ssh-keygen -y prints the public key it derives from the private file.
            assertEquals(keyOf(key.publicKeyLine()), keyOf(run("ssh-keygen", "-y", "-f", kind.name())));
        }
    }

    @Test
    public void generatedKeyWithPassphraseNeedsIt() throws Exception {
        SshKeyPair key = SshKeyPair.generate(KeyType2.ECDSA_P256, "MangoSSH ECDSA P-256");
        String text = key.toOpenSsh("s3cret");
        assertTrue(SshKeyPair.isEncrypted(text));
        // Without a passphrase the encrypted key is refused as needing one, and a wrong one is
        // refused as incorrect.
        assertThrows(PassphraseRequiredException.class, () -> SshKeyPair.parse(text, null));
        assertThrows(IncorrectPassphraseException.class, () -> SshKeyPair.parse(text, "wrong"));
        assertArrayEquals(key.getPublicBlob(), SshKeyPair.parse(text, "s3cret").getPublicBlob());
        write("id", text);
        // -P hands ssh-keygen the passphrase, so it can decrypt the file written here.
        assertEquals(keyOf(key.publicKeyLine()), keyOf(run("ssh-keygen", "-y", "-P", "s3cret", "-f", "id")));
    }

    @Test
    public void importsOpenSshKeyWithBcryptPassphrase() throws Exception {
        // -N sets the passphrase and -C the comment on a new ed25519 key in ssh-keygen's own file
        // format.
        run("ssh-keygen", "-q", "-t", "ed25519", "-N", "correct horse", "-C", "alice@laptop", "-f", "id_ed25519");
        String text = read("id_ed25519");

        SshKeyPair key = SshKeyPair.parse(text, "correct horse");
        // The whole line matches, comment included, so the comment is read from the private file.
        assertEquals(read("id_ed25519.pub").trim(), key.publicKeyLine());
        // The second field of ssh-keygen -l output is the fingerprint.
        assertEquals(run("ssh-keygen", "-l", "-f", "id_ed25519.pub").split(" ")[1], SshKeyPair.fingerprintOf(key.getPublicBlob()));
        assertSigns(key, "ssh-ed25519");

        assertThrows(IncorrectPassphraseException.class, () -> SshKeyPair.parse(text, "wrong horse"));
        assertThrows(PassphraseRequiredException.class, () -> SshKeyPair.parse(text, ""));
    }

    @Test
    public void importsPemKeys() throws Exception {
        // Each case is a key type, a size in bits, the -m format and a passphrase.
        String[][] cases = {
                {"rsa", "2048", "PEM", "pem pass"},     // PKCS#1, legacy PEM encryption
                {"ecdsa", "384", "PEM", ""},       // SEC1
                {"ecdsa", "521", "PKCS8", "pkcs pass"},  // encrypted PKCS#8 (PBES2)
                {"rsa", "3072", "PKCS8", ""},      // PKCS#8
        };
        for (String[] c : cases) {
            String name = c[0] + c[1] + c[2];
            run("ssh-keygen", "-q", "-t", c[0], "-b", c[1], "-m", c[2], "-N", c[3], "-f", name);
            SshKeyPair key = SshKeyPair.parse(read(name), c[3]);
            assertEquals(name, keyOf(read(name + ".pub")), keyOf(key.publicKeyLine()));
            // RSA keys here are signed with rsa-sha2-256; ECDSA keys sign under their key type.
            assertSigns(key, c[0].equals("rsa") ? "rsa-sha2-256" : key.getKeyType());
            // Cases made with -N "" have no passphrase, so only the encrypted ones must refuse a
            // null passphrase.
            if (!c[3].isEmpty()) {
                assertThrows(name, PassphraseRequiredException.class, () -> SshKeyPair.parse(read(name), null));
            }
        }
    }

    @Test
    public void dsaKeysAndUnknownEncryptionAreRefused() throws Exception {
        run("ssh-keygen", "-q", "-t", "dsa", "-N", "", "-f", "id_dsa");
        // DSA is refused both in ssh-keygen's own format and in PEM.
        assertThrows(DsaKeyUnsupportedException.class, () -> SshKeyPair.parse(read("id_dsa"), null));
        run("ssh-keygen", "-q", "-t", "dsa", "-m", "PEM", "-N", "", "-f", "id_dsa_pem");
        assertThrows(DsaKeyUnsupportedException.class, () -> SshKeyPair.parse(read("id_dsa_pem"), null));

        // -Z picks the cipher that protects the private key; the key is refused even with the
        // right passphrase.
        run("ssh-keygen", "-q", "-t", "ed25519", "-Z", "chacha20-poly1305@openssh.com", "-N", "pw", "-f", "id_chacha");
        assertThrows(KeyEncryptionUnsupportedException.class, () -> SshKeyPair.parse(read("id_chacha"), "pw"));
    }

    @Test
    public void certificateIsOfferedBeforeItsKey() throws Exception {
        run("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", "ca");
        run("ssh-keygen", "-q", "-t", "ecdsa", "-N", "", "-f", "user");
        // Signs user.pub with the ca key, writing user-cert.pub for principal alice.
        run("ssh-keygen", "-q", "-s", "ca", "-I", "user-cert", "-n", "alice", "user.pub");
        String certLine = read("user-cert.pub");

        // The private key text and the certificate line are parsed together as one input.
        SshKeyPair key = SshKeyPair.parse(read("user") + certLine, null);
        List<Identity> identities = key.identities();
        // The certificate identity comes first and the bare key second.
        assertEquals("ecdsa-sha2-nistp256-cert-v01@openssh.com", identities.get(0).getAlgorithm());
        assertEquals("ecdsa-sha2-nistp256", identities.get(1).getAlgorithm());
        // owns accepts the certificate's blob as belonging to this key.
        assertTrue(key.owns(identities.get(0).getBlob()));
        assertSigns(key, "ecdsa-sha2-nistp256");

        // A certificate of another key is not taken.
        run("ssh-keygen", "-q", "-t", "ecdsa", "-N", "", "-f", "other");
        // The certificate was made for user, so pairing it with the other key fails to parse.
        assertThrows(KeyParseException.class, () -> SshKeyPair.parse(read("other") + certLine, null));
    }

    /** A security-key signature blob: its flags are one byte and its counter the four after them. */
    @Test
    public void aSecurityKeySignatureReadsItsFlagsByteAndCounter() {
        // 4 + 26 + 4 + 64 + 1 + 4 is 103 bytes: a length prefix, the 26-byte algorithm name, a
        // length, a 64-byte signature, one flags byte and a four-byte counter.
        java.nio.ByteBuffer blob = java.nio.ByteBuffer.allocate(4 + 26 + 4 + 64 + 1 + 4);
        blob.putInt(26).put("sk-ssh-ed25519@openssh.com".getBytes(StandardCharsets.US_ASCII)).putInt(64).put(new byte[64]);
        // The flags byte is 1 and the counter 42.
        blob.put((byte) 1).putInt(42);
        SshPublicKeyOrSignature signature = new SshPublicKeyOrSignature(new ArrayBackedBuffer(blob.array()), (byte) 1);
        signature.decode();
        HeaderReader body = (HeaderReader) signature.algorithm;
        assertEquals(1, body.flags);
        // The counter read after the flags byte is held in position.
        assertEquals(42, body.position);
    }
}
