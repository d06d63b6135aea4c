/*
 * Reads and writes a packet made of a nonce, a length field (tag) and that many ciphertext bytes.
 * After decode, the length must equal the bytes left in the buffer, and validate checks the
 * ciphertext length against the same field. The done flag is cleared only when these checks pass.
 */
package unnamed;

public final class EncryptedPacket extends ControllerBase {
    public byte[] ciphertext;
    public long nonce;
    public long tag;

    @Override
    public final void validate() {
        long length = this.ciphertext.length;
        // The tag field serves as the expected ciphertext length here. A 32-byte ciphertext with
        // tag 32 passes, and any other pair is reported.
        if (!(length == this.tag)) {
            FailureReporter.reportMismatch(Long.valueOf(this.tag), Integer.valueOf(this.ciphertext.length), "encrypted_packet");
        } else {
            this.done = false;
        }
    }

    @Override
    public final void encode() {
    }

    @Override
    public final void decode() {
        this.nonce = this.buffer.readLong();
        long readLong = this.buffer.readLong();
        this.tag = readLong;
        // The length must use up exactly the rest of the buffer. For example, with a 100-byte
        // buffer positioned at 16 after both longs, tag must be 84. Otherwise the failure is
        // reported and nothing more is read.
        if (!(readLong == this.buffer.size() - ((ArrayBackedBuffer) this.buffer).byteBuffer.position())) {
            FailureReporter.reportFailure(Long.valueOf(this.tag), this.buffer, "/seq/1");
            return;
        }
        this.ciphertext = this.buffer.readBytes(this.tag);
        this.done = false;
    }

    @Override
    public final void write() {
        // Writes fields in the same order decode reads them (nonce, length, bytes), so a written
        // packet decodes back.
        writeHeader();
        this.buffer.writeLong(this.nonce);
        this.buffer.writeLong(this.tag);
        this.buffer.writeBytes(this.ciphertext);
    }

    public EncryptedPacket(ArrayBackedBuffer componentContext) {
        super(componentContext);
    }
}
