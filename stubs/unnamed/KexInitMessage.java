// Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEXINIT (20), without its message number.
package unnamed;

/** Stand-in for the embedded SSH library's Kaitai struct of SSH_MSG_KEXINIT (20), without its message number. */
public class KexInitMessage extends ControllerBase {
    public byte[] cookie;
    public NameList kexAlgorithms;
    public NameList hostKeyAlgorithms;
    public NameList ciphersC2S;
    public NameList ciphersS2C;
    public NameList macsC2S;
    public NameList macsS2C;
    public NameList compressionC2S;
    public NameList compressionS2C;
    public NameList languagesC2S;
    public NameList languagesS2C;
    public int firstKexFollows;
    public long reserved;

    public KexInitMessage(ArrayBackedBuffer io) {
        super(io);
    }

    public KexInitMessage() {
        super(null);
    }

    @Override
    public void _read() {
        cookie = _io.readBytes(16);
        kexAlgorithms = new NameList(io);
        kexAlgorithms._read();
        hostKeyAlgorithms = new NameList(io);
        hostKeyAlgorithms._read();
        ciphersC2S = new NameList(io);
        ciphersC2S._read();
        ciphersS2C = new NameList(io);
        ciphersS2C._read();
        macsC2S = new NameList(io);
        macsC2S._read();
        macsS2C = new NameList(io);
        macsS2C._read();
        compressionC2S = new NameList(io);
        compressionC2S._read();
        compressionS2C = new NameList(io);
        compressionS2C._read();
        languagesC2S = new NameList(io);
        languagesC2S._read();
        languagesS2C = new NameList(io);
        languagesS2C._read();
        firstKexFollows = _io.readU1();
        reserved = _io.readU4be();
        dirty = false;
    }

    @Override
    public void _write_Seq() {
        _io.writeBytes(cookie);
        kexAlgorithms._write(_io);
        hostKeyAlgorithms._write(_io);
        ciphersC2S._write(_io);
        ciphersS2C._write(_io);
        macsC2S._write(_io);
        macsS2C._write(_io);
        compressionC2S._write(_io);
        compressionS2C._write(_io);
        languagesC2S._write(_io);
        languagesS2C._write(_io);
        _io.writeU1(firstKexFollows);
        _io.writeU4be(reserved);
    }

    @Override
    public void _check() {
        dirty = false;
    }

    @Override
    public void _fetchInstances() {
    }

    public void check() {
        if (cookie == null || cookie.length != 16) throw new IllegalStateException("KEXINIT cookie must be 16 bytes");
        _check();
    }
}
