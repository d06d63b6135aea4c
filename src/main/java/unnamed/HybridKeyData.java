/*
 * Holds a post-quantum byte block and a classical byte block, each with its length, and moves them
 * through the inherited stream. Version 0 objects come from a stream and carry length prefixes
 * with fixed values. Version 1 objects are built from known lengths and exchange bare bytes. read
 * fills the fields, validate checks them and write emits them after prepare; dirty is cleared only
 * when read finishes or validate passes every check.
 */
package unnamed;

public final class HybridKeyData extends ControllerBase {
    // 0: lengths are read from the stream and must be 1344 / 64; 1: lengths are given up front
    public final byte version;
    public long pqLength;
    public byte[] pqData;
    public long classicalLength;
    public byte[] classicalData;

    public final void noOp() {
    }

    public final void noOpAlternate() {
    }

    /**
     * Runs its checks in order and stops at the first failure. A wrong fixed length throws
     * CertificateException2 naming the expected value and the element path. An array whose size
     * differs from its declared length goes to ErrorReporter, and the method then returns with
     * dirty unchanged.
     */
    @Override
    public final void validate() {
        switch (this.version) {
            case 0:
                if (this.pqLength != 1344L) {
                    // Unlike read, this passes no buffer to the exception.
                    throw new CertificateException2(Integer.valueOf(1344), Long.valueOf(this.pqLength), (ArrayBackedBuffer) null, "/seq/0");
                } else if ((long) this.pqData.length != this.pqLength) {
                    ErrorReporter.reportLengthMismatch(this.pqLength, this.pqData.length, "public_key");
                    return;
                } else if (this.classicalLength != 64L) {
                    throw new CertificateException2(Integer.valueOf(64), Long.valueOf(this.classicalLength), (ArrayBackedBuffer) null, "/seq/2");
                } else if ((long) this.classicalData.length != this.classicalLength) {
                    ErrorReporter.reportLengthMismatch(this.classicalLength, this.classicalData.length, "private_key");
                    return;
                }

                this.dirty = false;
                break;
            default:
                // Version 1 has no fixed sizes, so only the arrays are matched against pqLength
                // and classicalLength; for example pqLength 10 with an 8-byte pqData is reported
                // as pq_data.
                if ((long) this.pqData.length != this.pqLength) {
                    ErrorReporter.reportLengthMismatch(this.pqLength, this.pqData.length, "pq_data");
                    return;
                } else if ((long) this.classicalData.length != this.classicalLength) {
                    ErrorReporter.reportLengthMismatch(this.classicalLength, this.classicalData.length, "classical_data");
                    return;
                }

                this.dirty = false;
                break;
        }

    }

    @Override
    public final void reset() {
        byte version = this.version;
    }

    @Override
    public final void read() {
        switch (this.version) {
            case 0:
                // Each length prefix is checked before its bytes are read, so a wrong value stops
                // the read before any data for that block is taken.
                this.pqLength = this.stream.readLong();
                if (this.pqLength != 1344L) {
                    throw new CertificateException2(Integer.valueOf(1344), Long.valueOf(this.pqLength), this.stream, "/seq/0");
                }

                this.pqData = this.stream.readBytes(this.pqLength);
                this.classicalLength = this.stream.readLong();
                if (this.classicalLength != 64L) {
                    throw new CertificateException2(Integer.valueOf(64), Long.valueOf(this.classicalLength), this.stream, "/seq/2");
                }

                this.classicalData = this.stream.readBytes(this.classicalLength);
                this.dirty = false;
                break;
            default:
                // No lengths are read here; the current pqLength and classicalLength fields decide
                // how many bytes are taken.
                this.pqData = this.stream.readBytes(this.pqLength);
                this.classicalData = this.stream.readBytes(this.classicalLength);
                this.dirty = false;
        }

    }

    @Override
    public final void write() {
        switch (this.version) {
            case 0:
                this.prepare();
                this.stream.writeLong(this.pqLength);
                this.stream.writeBytes(this.pqData);
                this.stream.writeLong(this.classicalLength);
                this.stream.writeBytes(this.classicalData);
                break;
            default:
                this.prepare();
                // No length prefixes are written, so a reader must already know both lengths to
                // split the bytes.
                this.stream.writeBytes(this.pqData);
                this.stream.writeBytes(this.classicalData);
        }

    }

    public HybridKeyData(ArrayBackedBuffer stream) {
        super(stream);
        this.version = 0;
    }

    public HybridKeyData(long pqLength, long classicalLength) {
        super((ArrayBackedBuffer) null);
        this.version = 1;
        this.pqLength = pqLength;
        this.classicalLength = classicalLength;
    }
}
