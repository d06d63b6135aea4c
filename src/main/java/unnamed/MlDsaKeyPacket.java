/*
 * Fixed-layout record holding a marker word, a 2592-byte mldsaKey, a length word pinned to 97 and
 * a payload of that length. read() takes the four fields from the stream in that order and throws
 * CertificateException2 with path /seq/0 or /seq/2 when a word differs. write() emits the header
 * and then the same four fields in the same order. validate() re-checks an already filled object
 * and clears invalid only when every check passes.
 */
package unnamed;

public final class MlDsaKeyPacket extends ControllerBase {
    public long qLength;
    public long sequenceMarker;
    public byte[] mldsaKey;
    public byte[] payload;

    @Override // unnamed.ControllerBase
    public final void validate() {
        if (this.sequenceMarker != 2693) {
            throw new CertificateException2(Integer.valueOf(2693), Long.valueOf(this.sequenceMarker), null, "/seq/0");
        }
        // A wrong key length goes to FailureReporter with expected 2592 and the actual length, and
        // the early return leaves invalid set.
        if (!(this.mldsaKey.length == 2592)) {
            FailureReporter.report(2592, this.mldsaKey.length, "mldsa_key");
            return;
        }
        if (this.qLength != 97) {
            throw new CertificateException2(Integer.valueOf(97), Long.valueOf(this.qLength), null, "/seq/2");
        }
        // qLength is already known to be 97 here, so a 96-byte payload, for example, is reported
        // and leaves invalid set.
        if (!(this.payload.length == this.qLength)) {
            FailureReporter.report(this.qLength, this.payload.length, "q");
            return;
        }
        this.invalid = false;
    }

    @Override // unnamed.ControllerBase
    public final void clear() {
    }

    @Override // unnamed.ControllerBase
    public final void read() {
        long readSequentialSample = this.stream.readSequentialSample();
        this.sequenceMarker = readSequentialSample;
        if (readSequentialSample != 2693) {
            throw new CertificateException2(Integer.valueOf(2693), Long.valueOf(this.sequenceMarker), this.stream, "/seq/0");
        }
        this.mldsaKey = this.stream.readSuspend(2592L);
        long readSequentialSample2 = this.stream.readSequentialSample();
        this.qLength = readSequentialSample2;
        if (readSequentialSample2 != 97) {
            throw new CertificateException2(Integer.valueOf(97), Long.valueOf(this.qLength), this.stream, "/seq/2");
        }
        // The payload length comes from the length word just read, which the check above has
        // pinned to 97.
        this.payload = this.stream.readSuspend(readSequentialSample2);
        this.invalid = false;
    }

    @Override // unnamed.ControllerBase
    public final void write() {
        writeHeader();
        this.stream.writeLong(this.sequenceMarker);
        this.stream.writeBytes(this.mldsaKey);
        this.stream.writeLong(this.qLength);
        this.stream.writeBytes(this.payload);
    }

    public MlDsaKeyPacket(ArrayBackedBuffer componentContext) {
        super(componentContext);
    }
}
