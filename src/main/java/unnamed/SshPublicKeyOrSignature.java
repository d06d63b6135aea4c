/*
 * Reads, checks and writes a length-prefixed algorithm name followed by a payload whose concrete
 * type is picked from that name. There is one name-to-type table for public key blobs and another
 * for signature blobs, and `which` selects between them. decode reads a length, checks it against
 * the bytes left in the buffer, reads the name as US-ASCII, then builds the matching payload over
 * the same buffer and decodes it. validateSizes checks the stored length against the name and, for
 * four names, the payload size; validateContents forwards to the payload. encode writes the
 * length, the name and the payload back in that order.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Holds one parsed blob, and the three public fields are filled by decode and read by every later
 * step. Calling validateSizes, validateContents or encode before a successful decode leaves
 * algorithm$Name null, and getBytes or a string switch on null throws NullPointerException.
 */
public final class SshPublicKeyOrSignature extends ControllerBase {
    /**
     * Length prefix exactly as decode read it, never recomputed from the name. encode writes it
     * back unchanged, so a caller that edits algorithm$Name must also set this, or validateSizes
     * reports an "algorithm_name" mismatch. For example, "ssh-ed25519" is 11 ASCII bytes, so this
     * must be 11.
     */
    public long algorithm$length;
    /**
     * Switch key for every method; names missing from a table fall to the ByteData case, so
     * decoding continues for any name.
     */
    public String algorithm$Name;
    /**
     * The runtime type must match what the name maps to for the current `which`, because
     * validateContents and encode cast it and a mismatch throws ClassCastException.
     */
    public ControllerBase algorithm;
    // 0 for a public key blob, anything else for a signature blob
    public final byte which;

    /**
     * The buffer goes to the base class and is shared with every payload built in decode. `which`
     * is final, and any nonzero byte, including a negative one, selects the signature tables.
     */
    public SshPublicKeyOrSignature(ArrayBackedBuffer componentContext, byte b) {
        super(componentContext);
        this.which = b;
    }

    /**
     * First the name's ASCII byte count must equal algorithm$length, then the four fixed-size
     * names must carry a payload of the size passed to its constructor in decode. Any mismatch is
     * reported through ErrorReporter.mismatch and returns with pending still set; only a full pass
     * clears it.
     */
    @Override
    public void validateSizes() {
        switch (this.which) {
            case 0:
                // Example: "ssh-mldsa-65" encodes to 12 bytes, so a stored length of 12 goes on to
                // the size check, while 13 falls through to the name mismatch report below.
                if (this.algorithm$Name.getBytes(Charset.forName("ASCII")).length == this.algorithm$length) {
                    String str = this.algorithm$Name;
                    int variant;
                    // The name is mapped to a small integer first. Names outside these four get -1
                    // and skip the size check entirely, including "ssh-mldsa87-p384" and every
                    // non-mldsa name.
                    switch (str) {
                        case "ssh-mldsa-44":
                            variant = 0;
                            break;
                        case "ssh-mldsa-65":
                            variant = 1;
                            break;
                        case "ssh-mldsa-87":
                            variant = 2;
                            break;
                        case "ssh-mldsa44-ed25519":
                            variant = 3;
                            break;
                        default:
                            variant = -1;
                            break;
                    }
                    switch (variant) {
                        case 0:
                            // These expected sizes mirror the values handed to the MlDsaKey
                            // constructors in decode. Changing one side without the other makes a
                            // freshly decoded key fail here, e.g. "ssh-mldsa-65" is built with
                            // 1952 and checked against 1952.
                            if (((MlDsaKey) this.algorithm).size != 1312) {
                                ErrorReporter.mismatch(1312L, ((MlDsaKey) this.algorithm).size, "key_blob");
                                return;
                            }
                            break;
                        case 1:
                            if (((MlDsaKey) this.algorithm).size != 1952) {
                                ErrorReporter.mismatch(1952L, ((MlDsaKey) this.algorithm).size, "key_blob");
                                return;
                            }
                            break;
                        case 2:
                            if (((MlDsaKey) this.algorithm).size != 2592) {
                                ErrorReporter.mismatch(2592L, ((MlDsaKey) this.algorithm).size, "key_blob");
                                return;
                            }
                            break;
                        case 3:
                            // "ssh-mldsa44-ed25519" key payloads are also built as MlDsaKey in
                            // decode, so the same cast holds; 1344 matches that constructor call.
                            if (((MlDsaKey) this.algorithm).size != 1344) {
                                ErrorReporter.mismatch(1344L, ((MlDsaKey) this.algorithm).size, "key_blob");
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    // Reached only after the name length matched and any fixed-size check passed.
                    this.pending = false;
                    return;
                }
                // The stored length is passed as the expected value and the name's actual ASCII
                // byte count second.
                ErrorReporter.mismatch(this.algorithm$length, this.algorithm$Name.getBytes(Charset.forName("ASCII")).length, "algorithm_name");
                return;
            default:
                // Same flow as the key branch, but the payloads are MlDsaSignature objects, the
                // constants match the signature constructors in decode, and the report label is
                // "signature_blob".
                if (this.algorithm$Name.getBytes(Charset.forName("ASCII")).length == this.algorithm$length) {
                    String str2 = this.algorithm$Name;
                    int variant2;
                    switch (str2) {
                        case "ssh-mldsa-44":
                            variant2 = 0;
                            break;
                        case "ssh-mldsa-65":
                            variant2 = 1;
                            break;
                        case "ssh-mldsa-87":
                            variant2 = 2;
                            break;
                        case "ssh-mldsa44-ed25519":
                            variant2 = 3;
                            break;
                        default:
                            variant2 = -1;
                            break;
                    }
                    switch (variant2) {
                        case 0:
                            // Example: an "ssh-mldsa-44" signature whose size is not 2420 reports
                            // 2420 first and the actual size second, then returns without clearing
                            // pending.
                            if (((MlDsaSignature) this.algorithm).size != 2420) {
                                ErrorReporter.mismatch(2420L, ((MlDsaSignature) this.algorithm).size, "signature_blob");
                                return;
                            }
                            break;
                        case 1:
                            if (((MlDsaSignature) this.algorithm).size != 3309) {
                                ErrorReporter.mismatch(3309L, ((MlDsaSignature) this.algorithm).size, "signature_blob");
                                return;
                            }
                            break;
                        case 2:
                            if (((MlDsaSignature) this.algorithm).size != 4627) {
                                ErrorReporter.mismatch(4627L, ((MlDsaSignature) this.algorithm).size, "signature_blob");
                                return;
                            }
                            break;
                        case 3:
                            if (((MlDsaSignature) this.algorithm).size != 2484) {
                                ErrorReporter.mismatch(2484L, ((MlDsaSignature) this.algorithm).size, "signature_blob");
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    this.pending = false;
                    return;
                }
                ErrorReporter.mismatch(this.algorithm$length, this.algorithm$Name.getBytes(Charset.forName("ASCII")).length, "algorithm_name");
                return;
        }
    }

    /**
     * Picks the cast from the same name tables decode used and lets the payload check itself. No
     * lengths are checked here and pending is not touched.
     */
    @Override
    public void validateContents() {
        switch (this.which) {
            case 0:
                String str = this.algorithm$Name;
                switch (str) {
                    case "ssh-dss":
                        ((DsaKey) this.algorithm).validateContents();
                        return;
                    case "ssh-rsa":
                        ((RsaKey) this.algorithm).validateContents();
                        return;
                    case "ssh-ed25519":
                        ((Ed25519Key) this.algorithm).validateContents();
                        return;
                    // This name uses MlDsaKeyPacket rather than MlDsaKey, unlike the other mldsa
                    // names, matching what decode builds for it.
                    case "ssh-mldsa87-p384":
                        ((MlDsaKeyPacket) this.algorithm).validateContents();
                        return;
                    case "ssh-mldsa-44":
                    case "ssh-mldsa-65":
                    case "ssh-mldsa-87":
                        ((MlDsaKey) this.algorithm).validateContents();
                        return;
                    case "ssh-ed448":
                        ((Ed448Key) this.algorithm).validateContents();
                        return;
                    case "ssh-mldsa44-ed25519":
                        ((MlDsaKey) this.algorithm).validateContents();
                        return;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((SkEcdsaKey) this.algorithm).validateContents();
                        return;
                    case "ecdsa-sha2-nistp256":
                    case "ecdsa-sha2-nistp384":
                    case "ecdsa-sha2-nistp521":
                        ((EcdsaKey) this.algorithm).validateContents();
                        return;
                    case "sk-ssh-ed25519@openssh.com":
                        ((SkEd25519Key) this.algorithm).validateContents();
                        return;
                    // Covers every unlisted name, including "rsa-sha2-256" and "rsa-sha2-512" on
                    // the key side, which decode stored as ByteData.
                    default:
                        ((ByteData) this.algorithm).validateContents();
                        return;
                }
            // In the signature table the same names map to different types, and the three RSA
            // names share ShellSession.
            default:
                String str2 = this.algorithm$Name;
                switch (str2) {
                    case "ssh-dss":
                        ((StartupTask) this.algorithm).validateContents();
                        return;
                    case "ssh-rsa":
                    case "rsa-sha2-256":
                    case "rsa-sha2-512":
                        ((ShellSession) this.algorithm).validateContents();
                        return;
                    case "ssh-ed25519":
                        ((ManagedStateHolder) this.algorithm).validateContents();
                        return;
                    case "ssh-mldsa87-p384":
                        ((MlDsaP384Key) this.algorithm).validateContents();
                        return;
                    case "ssh-mldsa-44":
                    case "ssh-mldsa-65":
                    case "ssh-mldsa-87":
                        ((MlDsaSignature) this.algorithm).validateContents();
                        return;
                    case "ssh-ed448":
                        ((Ed448Signature) this.algorithm).validateContents();
                        return;
                    case "ssh-mldsa44-ed25519":
                        ((MlDsaSignature) this.algorithm).validateContents();
                        return;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((PersistentStateHolder) this.algorithm).validateContents();
                        return;
                    case "ecdsa-sha2-nistp256":
                    case "ecdsa-sha2-nistp384":
                    case "ecdsa-sha2-nistp521":
                        ((EcdsaCertV01Signature) this.algorithm).validateContents();
                        return;
                    case "sk-ssh-ed25519@openssh.com":
                        ((HeaderReader) this.algorithm).validateContents();
                        return;
                    default:
                        ((ByteData) this.algorithm).validateContents();
                        return;
                }
        }
    }

    /**
     * Reads from the buffer's current position. Both branches are identical up to the name and
     * differ only in which payload type each name builds.
     */
    @Override
    public void decode() {
        switch (this.which) {
            case 0:
                // The length is read first, and the check below compares it with the bytes left
                // before anything else is consumed. Example: with size 20 and pos 4, 16 bytes
                // remain, so a length of 20 is reported via ErrorReporter.truncated with path
                // "/seq/0" and 16 is accepted. On that early return algorithm$Name and algorithm
                // stay as they were and pending stays set.
                long readLength = this.buffer.readLength();
                this.algorithm$length = readLength;
                if (readLength > this.buffer.size() - this.buffer.pos()) {
                    ErrorReporter.truncated(this.algorithm$length, this.buffer, "/seq/0");
                    return;
                }
                // Reading the name consumes its bytes, so the payload decode that follows starts
                // right after them.
                this.algorithm$Name = new String(this.buffer.readBytes(this.algorithm$length), StandardCharsets.US_ASCII);
                String str = this.algorithm$Name;
                switch (str) {
                    case "ssh-dss":
                        // Each payload is constructed over the same buffer and decoded at once,
                        // continuing where the name ended. How it handles its own failures is
                        // decided inside its decode.
                        this.algorithm = new DsaKey(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-rsa":
                        this.algorithm = new RsaKey(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-ed25519":
                        this.algorithm = new Ed25519Key(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa87-p384":
                        this.algorithm = new MlDsaKeyPacket(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa-44":
                        // The long is the expected size that validateSizes later checks against
                        // the payload's size; every MlDsaKey here gets a byte of 0.
                        this.algorithm = new MlDsaKey(this.buffer, 1312L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa-65":
                        this.algorithm = new MlDsaKey(this.buffer, 1952L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa-87":
                        this.algorithm = new MlDsaKey(this.buffer, 2592L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "ssh-ed448":
                        this.algorithm = new Ed448Key(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa44-ed25519":
                        this.algorithm = new MlDsaKey(this.buffer, 1344L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        this.algorithm = new SkEcdsaKey(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ecdsa-sha2-nistp256":
                        this.algorithm = new EcdsaKey(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ecdsa-sha2-nistp384":
                        this.algorithm = new EcdsaKey(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ecdsa-sha2-nistp521":
                        this.algorithm = new EcdsaKey(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "sk-ssh-ed25519@openssh.com":
                        this.algorithm = new SkEd25519Key(this.buffer);
                        this.algorithm.decode();
                        break;
                    // Any name not listed is read as ByteData.
                    default:
                        this.algorithm = new ByteData(this.buffer);
                        this.algorithm.decode();
                        break;
                }
                // Pending is cleared once a payload has been built and its decode has returned,
                // whatever state that payload is left in.
                this.pending = false;
                return;
            default:
                long readLength2 = this.buffer.readLength();
                this.algorithm$length = readLength2;
                if (readLength2 > this.buffer.size() - this.buffer.pos()) {
                    ErrorReporter.truncated(this.algorithm$length, this.buffer, "/seq/0");
                    return;
                }
                this.algorithm$Name = new String(this.buffer.readBytes(this.algorithm$length), StandardCharsets.US_ASCII);
                String str3 = this.algorithm$Name;
                switch (str3) {
                    case "ssh-dss":
                        this.algorithm = new StartupTask(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-rsa":
                        this.algorithm = new ShellSession(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-ed25519":
                        this.algorithm = new ManagedStateHolder(this.buffer);
                        this.algorithm.decode();
                        break;
                    // "rsa-sha2-256" and "rsa-sha2-512" appear only in the signature table and
                    // share ShellSession with "ssh-rsa".
                    case "rsa-sha2-256":
                        this.algorithm = new ShellSession(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "rsa-sha2-512":
                        this.algorithm = new ShellSession(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa87-p384":
                        this.algorithm = new MlDsaP384Key(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa-44":
                        // Signature sizes differ from the key sizes for the same name, e.g.
                        // "ssh-mldsa-44" is 1312 as a key and 2420 as a signature. validateSizes
                        // repeats these numbers.
                        this.algorithm = new MlDsaSignature(this.buffer, 2420L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa-65":
                        this.algorithm = new MlDsaSignature(this.buffer, 3309L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa-87":
                        this.algorithm = new MlDsaSignature(this.buffer, 4627L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "ssh-ed448":
                        this.algorithm = new Ed448Signature(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ssh-mldsa44-ed25519":
                        this.algorithm = new MlDsaSignature(this.buffer, 2484L, (byte) 0);
                        this.algorithm.decode();
                        break;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        this.algorithm = new PersistentStateHolder(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ecdsa-sha2-nistp256":
                        this.algorithm = new EcdsaCertV01Signature(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ecdsa-sha2-nistp384":
                        this.algorithm = new EcdsaCertV01Signature(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "ecdsa-sha2-nistp521":
                        this.algorithm = new EcdsaCertV01Signature(this.buffer);
                        this.algorithm.decode();
                        break;
                    case "sk-ssh-ed25519@openssh.com":
                        this.algorithm = new HeaderReader(this.buffer);
                        this.algorithm.decode();
                        break;
                    // As on the key side, an unknown name gives a ByteData payload.
                    default:
                        this.algorithm = new ByteData(this.buffer);
                        this.algorithm.decode();
                        break;
                }
                // Same rule as the key branch: pending is cleared after the payload decode
                // returns.
                this.pending = false;
                return;
        }
    }

    /**
     * Writes in the same order decode reads: length, name bytes, then the payload through its
     * write method. The casts follow the decode tables, so a payload of another type throws
     * ClassCastException. Pending is not changed.
     */
    @Override
    public void encode() {
        switch (this.which) {
            case 0:
                // prepare runs before any bytes are written to the buffer.
                prepare();
                // The stored algorithm$length is written, not the name's current byte count.
                // Running validateSizes beforehand reports any disagreement between the two.
                this.buffer.writeLength(this.algorithm$length);
                // The name goes out as ASCII bytes, the same charset decode used to read it.
                this.buffer.writeBytes(this.algorithm$Name.getBytes(Charset.forName("ASCII")));
                String str = this.algorithm$Name;
                switch (str) {
                    case "ssh-dss":
                        ((DsaKey) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-rsa":
                        ((RsaKey) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-ed25519":
                        ((Ed25519Key) this.algorithm).write(this.buffer);
                        return;
                    // The key side writes MlDsaKeyPacket for this name, while the signature side
                    // below writes MlDsaP384Key.
                    case "ssh-mldsa87-p384":
                        ((MlDsaKeyPacket) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-mldsa-44":
                    case "ssh-mldsa-65":
                    case "ssh-mldsa-87":
                        ((MlDsaKey) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-ed448":
                        ((Ed448Key) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-mldsa44-ed25519":
                        ((MlDsaKey) this.algorithm).write(this.buffer);
                        return;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((SkEcdsaKey) this.algorithm).write(this.buffer);
                        return;
                    // The three ecdsa-sha2 names are written with separate identical cases;
                    // validateContents merges them into one.
                    case "ecdsa-sha2-nistp256":
                        ((EcdsaKey) this.algorithm).write(this.buffer);
                        return;
                    case "ecdsa-sha2-nistp384":
                        ((EcdsaKey) this.algorithm).write(this.buffer);
                        return;
                    case "ecdsa-sha2-nistp521":
                        ((EcdsaKey) this.algorithm).write(this.buffer);
                        return;
                    case "sk-ssh-ed25519@openssh.com":
                        ((SkEd25519Key) this.algorithm).write(this.buffer);
                        return;
                    // Unlisted names, including the rsa-sha2 names on the key side, are written
                    // through ByteData.
                    default:
                        ((ByteData) this.algorithm).write(this.buffer);
                        return;
                }
            default:
                // Same sequence as the key branch, with casts taken from the signature table.
                prepare();
                this.buffer.writeLength(this.algorithm$length);
                this.buffer.writeBytes(this.algorithm$Name.getBytes(Charset.forName("ASCII")));
                String str2 = this.algorithm$Name;
                switch (str2) {
                    case "ssh-dss":
                        ((StartupTask) this.algorithm).write(this.buffer);
                        return;
                    // All three RSA names were decoded into ShellSession, so one cast serves them.
                    case "ssh-rsa":
                    case "rsa-sha2-256":
                    case "rsa-sha2-512":
                        ((ShellSession) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-ed25519":
                        ((ManagedStateHolder) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-mldsa87-p384":
                        ((MlDsaP384Key) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-mldsa-44":
                    case "ssh-mldsa-65":
                    case "ssh-mldsa-87":
                        ((MlDsaSignature) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-ed448":
                        ((Ed448Signature) this.algorithm).write(this.buffer);
                        return;
                    case "ssh-mldsa44-ed25519":
                        ((MlDsaSignature) this.algorithm).write(this.buffer);
                        return;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((PersistentStateHolder) this.algorithm).write(this.buffer);
                        return;
                    case "ecdsa-sha2-nistp256":
                        ((EcdsaCertV01Signature) this.algorithm).write(this.buffer);
                        return;
                    case "ecdsa-sha2-nistp384":
                        ((EcdsaCertV01Signature) this.algorithm).write(this.buffer);
                        return;
                    case "ecdsa-sha2-nistp521":
                        ((EcdsaCertV01Signature) this.algorithm).write(this.buffer);
                        return;
                    case "sk-ssh-ed25519@openssh.com":
                        ((HeaderReader) this.algorithm).write(this.buffer);
                        return;
                    // Unknown signature names are written through ByteData, matching the decode
                    // fallback.
                    default:
                        ((ByteData) this.algorithm).write(this.buffer);
                        return;
                }
        }
    }
}
