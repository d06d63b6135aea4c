// Stand-in for MlDsaSignature (outside code): the embedded SSH library's Kaitai struct of a fixed-size ML-DSA signature blob body (ssh-mldsa-44/65/87, ssh-mldsa44-ed25519): one string whose length must be size.
package unnamed;

public class MlDsaSignature extends ControllerBase {
    /** The byte count the algorithm name requires. */
    public final long size;
    public final byte kind;
    public long length;
    public byte[] data;

    public MlDsaSignature(ArrayBackedBuffer io, long size, byte kind) {
        super(io);
        this.size = size;
        this.kind = kind;
    }

    @Override
    public void _read() {
        length = _io.readU4be();
        if (length != size) {
            throw new CertificateException2(Long.valueOf(size), Long.valueOf(length), (ArrayBackedBuffer) _io, "/seq/0");
        }
        data = _io.readBytes(length);
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(length);
        _io.writeBytes(data);
    }

    @Override
    public void _check() {
        if (length != size) {
            throw new CertificateException2(Long.valueOf(size), Long.valueOf(length), null, "/seq/0");
        }
        if (data.length != length) {
            ErrorReporter.mismatch(length, data.length, "data");
        }
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
