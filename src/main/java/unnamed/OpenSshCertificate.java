/*
 * Reads, writes and checks one certificate in the big-endian layout of the OpenSSH certificate
 * format. The fields come in this order: key type name, nonce, a public key whose class follows
 * the type name, serial, certificate type and key id. Then come three length-prefixed sections
 * (principals, critical options, extensions), with the validity window between the first two,
 * followed by reserved, signature key and signature. decode fills each field from the context
 * buffer in that order, parsing each section from its own ArrayBackedBuffer. validate, verify and
 * encode dereference the fields that decode sets, and encode writes them back in the same order.
 */
package unnamed;

import java.nio.ByteOrder;

public final class OpenSshCertificate extends ControllerBase {
    public byte[] criticalOptionsBytes;
    public KeyTypeField keyType;
    public ByteData nonce;
    public ControllerBase publicKey;
    public long serial;
    public long certType;
    public ByteData keyId;
    /**
     * The length prefix is read in decode and written unchanged by encode, which also sizes the
     * principals child buffer from it, so it must equal the size principals writes.
     * criticalOptionsLength and extensionsLength follow the same rule.
     */
    public long principalsLength;
    public CertificateSection principals;
    public long validAfter;
    public long validBefore;
    public long criticalOptionsLength;
    public CertificateSection criticalOptions;
    public long extensionsLength;
    public CertificateSection extensions;
    public ByteData reserved;
    public ByteData signatureKey;
    public ByteData signature;
    /**
     * Every section receives this as its parent, and validate requires each section's parent to be
     * this same object.
     */
    public OpenSshCertificate parent;
    public byte[] extensionsBytes;
    public byte[] principalsBytes;

    public OpenSshCertificate(ArrayBackedBuffer ctx) {
        super(ctx);
    }

    @Override
    public void validate() {
        String lookupKey;
        switch ((lookupKey = keyType.name).hashCode()) {
            case -1876030997: if (lookupKey.equals("sk-ssh-ed25519-cert-v01@openssh.com")) { break; } break;
            case -1849781967: if (lookupKey.equals("ssh-rsa-cert-v01@openssh.com")) { break; } break;
            case -1315118826: if (lookupKey.equals("ssh-ed25519-cert-v01@openssh.com")) { break; } break;
            case -224629058: if (lookupKey.equals("ecdsa-sha2-nistp521-cert-v01@openssh.com")) { break; } break;
            case 1235400404: if (lookupKey.equals("sk-ecdsa-sha2-nistp256-cert-v01@openssh.com")) { break; } break;
            case 1263802467: if (lookupKey.equals("ecdsa-sha2-nistp384-cert-v01@openssh.com")) { break; } break;
            case 2110337791: if (lookupKey.equals("ecdsa-sha2-nistp256-cert-v01@openssh.com")) { break; } break;
        }
        // Types 1 and 2 are the user and host certificate types of the OpenSSH format; anything
        // else is rejected with /seq/4 naming the field, here with a null context.
        if (certType != 1L && certType != 2L) {
            throw new CertificateException2(Long.valueOf(certType), null, "/seq/4", (byte) 3);
        }
        CertificateSection p = principals;
        OpenSshCertificate par = this.parent;
        // Each section must share this certificate's parent and have this certificate as owner.
        // The first mismatch is reported and the method returns at once, so later sections go
        // unchecked and validated is not assigned.
        if (p.parent != par) {
            StructChecks.reportConsistencyError(par, p.parent, "principals");
            return;
        }
        if (p.owner != this) {
            StructChecks.reportConsistencyError(this, p.owner, "principals");
            return;
        }
        CertificateSection co = criticalOptions;
        par = this.parent;
        if (co.parent != par) {
            StructChecks.reportConsistencyError(par, co.parent, "critical_options");
            return;
        }
        if (co.owner != this) {
            StructChecks.reportConsistencyError(this, co.owner, "critical_options");
            return;
        }
        CertificateSection e = extensions;
        par = this.parent;
        if (e.parent != par) {
            StructChecks.reportConsistencyError(par, e.parent, "extensions");
            return;
        }
        if (e.owner != this) {
            StructChecks.reportConsistencyError(this, e.owner, "extensions");
            return;
        }
        // Reached only when the type check and all six link checks pass.
        validated = false;
    }

    @Override
    public void verify() {
        // plain fields are only null-checked
        keyType.getClass();
        nonce.getClass();
        ControllerBase key = this.publicKey;
        String algo = keyType.name;
        // The key is cast to the class matching the type name, and all three ecdsa-sha2 names
        // share EcdsaKey. An unlisted name skips the key, and a key of the wrong class throws
        // ClassCastException.
        switch (algo) {
            case "sk-ssh-ed25519-cert-v01@openssh.com":
                ((SkEd25519Key) key).verify();
                break;
            case "ssh-rsa-cert-v01@openssh.com":
                ((RsaKey) key).verify();
                break;
            case "ssh-ed25519-cert-v01@openssh.com":
                ((Ed25519Key) key).verify();
                break;
            case "ecdsa-sha2-nistp521-cert-v01@openssh.com":
                ((EcdsaKey) key).verify();
                break;
            case "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com":
                ((SkEcdsaKey) key).verify();
                break;
            case "ecdsa-sha2-nistp384-cert-v01@openssh.com":
                ((EcdsaKey) key).verify();
                break;
            case "ecdsa-sha2-nistp256-cert-v01@openssh.com":
                ((EcdsaKey) key).verify();
                break;
        }
        keyId.getClass();
        principals.verify();
        criticalOptions.verify();
        extensions.verify();
        reserved.getClass();
        signatureKey.getClass();
        signature.getClass();
    }

    @Override
    public void decode() {
        // Holds this certificate's parent, which each section receives as its parent.
        OpenSshCertificate owner = this.parent;
        keyType = new KeyTypeField(context, (byte) 0);
        keyType.decode();
        nonce = new ByteData(context);
        nonce.decode();
        String algo = keyType.name;
        // The key class is picked from the type name just read, so keyType must be decoded first.
        // For an unlisted name no key bytes are read, publicKey keeps its earlier value, and the
        // serial is read from where the key would start.
        switch (algo) {
            case "sk-ssh-ed25519-cert-v01@openssh.com":
                this.publicKey = new SkEd25519Key(context);
                publicKey.decode();
                break;
            case "ssh-rsa-cert-v01@openssh.com":
                this.publicKey = new RsaKey(context);
                publicKey.decode();
                break;
            case "ssh-ed25519-cert-v01@openssh.com":
                this.publicKey = new Ed25519Key(context);
                publicKey.decode();
                break;
            case "ecdsa-sha2-nistp521-cert-v01@openssh.com":
                this.publicKey = new EcdsaKey(context);
                publicKey.decode();
                break;
            case "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com":
                this.publicKey = new SkEcdsaKey(context);
                publicKey.decode();
                break;
            case "ecdsa-sha2-nistp384-cert-v01@openssh.com":
                this.publicKey = new EcdsaKey(context);
                publicKey.decode();
                break;
            case "ecdsa-sha2-nistp256-cert-v01@openssh.com":
                this.publicKey = new EcdsaKey(context);
                publicKey.decode();
                break;
        }
        ((ArrayBackedBuffer) context).buffer.order(ByteOrder.BIG_ENDIAN);
        // Read straight from the underlying ByteBuffer as eight big-endian bytes after the order
        // is forced on the line above; the validity times below are read the same way.
        serial = ((ArrayBackedBuffer) context).buffer.getLong();
        certType = context.readUInt();
        if (certType != 1L && certType != 2L) {
            throw new CertificateException2(Long.valueOf(certType), context, "/seq/4", (byte) 3);
        }
        keyId = new ByteData(context);
        keyId.decode();
        principalsLength = context.readUInt();
        // Rejects a length larger than the bytes left. With size 100 and position 60, a length of
        // 50 exceeds the 40 remaining and is reported, and decode then returns without decoding
        // this or any later field.
        if (principalsLength > context.size() - ((ArrayBackedBuffer) context).buffer.position()) {
            StructChecks.reportSizeError(principalsLength, context, "/seq/6");
            return;
        }
        principalsBytes = context.readBytes(principalsLength);
        // The section parses a buffer over exactly these bytes, so its reads stay within the
        // announced length while the outer position has already moved past them.
        ArrayBackedBuffer principalsIo = new ArrayBackedBuffer(principalsBytes);
        CertificateSection section = new CertificateSection(principalsIo);
        // Owner and parent are set before the section decodes; the other two sections get the same
        // links through their constructor.
        section.owner = this;
        section.parent = owner;
        this.principals = section;
        section.decode();
        ((ArrayBackedBuffer) context).buffer.order(ByteOrder.BIG_ENDIAN);
        validAfter = ((ArrayBackedBuffer) context).buffer.getLong();
        ((ArrayBackedBuffer) context).buffer.order(ByteOrder.BIG_ENDIAN);
        validBefore = ((ArrayBackedBuffer) context).buffer.getLong();
        criticalOptionsLength = context.readUInt();
        if (criticalOptionsLength > context.size() - ((ArrayBackedBuffer) context).buffer.position()) {
            StructChecks.reportSizeError(criticalOptionsLength, context, "/seq/10");
            return;
        }
        criticalOptionsBytes = context.readBytes(criticalOptionsLength);
        ArrayBackedBuffer criticalOptionsIo = new ArrayBackedBuffer(criticalOptionsBytes);
        criticalOptions = new CertificateSection(criticalOptionsIo, this, owner, (byte) 0);
        criticalOptions.decode();
        extensionsLength = context.readUInt();
        if (extensionsLength > context.size() - ((ArrayBackedBuffer) context).buffer.position()) {
            StructChecks.reportSizeError(extensionsLength, context, "/seq/12");
            return;
        }
        extensionsBytes = context.readBytes(extensionsLength);
        ArrayBackedBuffer extensionsIo = new ArrayBackedBuffer(extensionsBytes);
        extensions = new CertificateSection(extensionsIo, this, owner, (byte) 0);
        extensions.decode();
        reserved = new ByteData(context);
        reserved.decode();
        signatureKey = new ByteData(context);
        signatureKey.decode();
        signature = new ByteData(context);
        signature.decode();
        validated = false;
    }

    @Override
    public void encode() {
        assertWritable();
        keyType.writeTo(context);
        nonce.writeTo(context);
        ControllerBase key = this.publicKey;
        String algo = keyType.name;
        // Uses the same type-name dispatch as decode, so the key's class must agree with keyType;
        // an unlisted name writes no key bytes.
        switch (algo) {
            case "sk-ssh-ed25519-cert-v01@openssh.com":
                ((SkEd25519Key) key).writeTo(context);
                break;
            case "ssh-rsa-cert-v01@openssh.com":
                ((RsaKey) key).writeTo(context);
                break;
            case "ssh-ed25519-cert-v01@openssh.com":
                ((Ed25519Key) key).writeTo(context);
                break;
            case "ecdsa-sha2-nistp521-cert-v01@openssh.com":
                ((EcdsaKey) key).writeTo(context);
                break;
            case "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com":
                ((SkEcdsaKey) key).writeTo(context);
                break;
            case "ecdsa-sha2-nistp384-cert-v01@openssh.com":
                ((EcdsaKey) key).writeTo(context);
                break;
            case "ecdsa-sha2-nistp256-cert-v01@openssh.com":
                ((EcdsaKey) key).writeTo(context);
                break;
        }
        ((ArrayBackedBuffer) context).buffer.order(ByteOrder.BIG_ENDIAN);
        ((ArrayBackedBuffer) context).buffer.putLong(serial);
        context.writeUInt(certType);
        keyId.writeTo(context);
        // Each section is written the same way. The stored length goes out first, and a child
        // buffer of that size is registered with the context. The current position is remembered
        // and the context is moved past the reserved span. A NestedWriteListener gets that
        // position and index 0, 1 or 2 before the section writes into the child.
        context.writeUInt(principalsLength);
        ArrayBackedBuffer childIo = new ArrayBackedBuffer(principalsLength);
        context.addChild(childIo);
        long pos = ((ArrayBackedBuffer) context).buffer.position();
        // Seeking past the span places the following outer fields after the reserved bytes: for a
        // length of 12 at position 40, the next field starts at 52.
        context.seek(pos + principalsLength);
        childIo.listener = new NestedWriteListener(this, pos, this, childIo, (byte) 0);
        principals.writeTo(childIo);
        ((ArrayBackedBuffer) context).buffer.order(ByteOrder.BIG_ENDIAN);
        ((ArrayBackedBuffer) context).buffer.putLong(validAfter);
        ((ArrayBackedBuffer) context).buffer.order(ByteOrder.BIG_ENDIAN);
        ((ArrayBackedBuffer) context).buffer.putLong(validBefore);
        context.writeUInt(criticalOptionsLength);
        childIo = new ArrayBackedBuffer(criticalOptionsLength);
        context.addChild(childIo);
        pos = ((ArrayBackedBuffer) context).buffer.position();
        context.seek(pos + criticalOptionsLength);
        childIo.listener = new NestedWriteListener(this, pos, this, childIo, (byte) 1);
        criticalOptions.writeTo(childIo);
        context.writeUInt(extensionsLength);
        childIo = new ArrayBackedBuffer(extensionsLength);
        context.addChild(childIo);
        pos = ((ArrayBackedBuffer) context).buffer.position();
        context.seek(pos + extensionsLength);
        childIo.listener = new NestedWriteListener(this, pos, this, childIo, (byte) 2);
        extensions.writeTo(childIo);
        // The trailing three fields go directly into the context after the last reserved span.
        reserved.writeTo(context);
        signatureKey.writeTo(context);
        signature.writeTo(context);
    }
}
