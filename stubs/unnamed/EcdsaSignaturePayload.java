// Stand-in for EcdsaSignaturePayload (outside code): the embedded SSH library's Kaitai struct of an ecdsa-sha2-* signature blob body (a string holding mpint r and mpint s).
package unnamed;

public class EcdsaSignaturePayload extends ControllerBase {
    /** The outer string's length; the body inside it is r then s. */
    public long length;
    public Body signature;

    public EcdsaSignaturePayload(ArrayBackedBuffer io) {
        super(io);
    }

    /** The two mpints of the signature, each an SSH string of its big-endian bytes. */
    public static final class Body {
        public ly r;
        public ly s;
    }

    @Override
    public void _read() {
        ArrayBackedBuffer in = (ArrayBackedBuffer) _io;
        length = in.readU4be();
        signature = new Body();
        signature.r = new ly(in);
        signature.r._read();
        signature.s = new ly(in);
        signature.s._read();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeU4be(8 + signature.r.data.length + signature.s.data.length);
        signature.r._write(_io);
        signature.s._write(_io);
    }

    @Override
    public void _check() {
        signature.r._check();
        signature.s._check();
        length = 8 + signature.r.data.length + signature.s.data.length;
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }
}
