// Stand-in for RsaSignature (outside code): the embedded SSH library's Kaitai SSH "string" holding an RSA signature (the body of an ssh-rsa, rsa-sha2-256 or rsa-sha2-512 signature blob), read with open().
package unnamed;

public class RsaSignature extends ly {
    public RsaSignature(ArrayBackedBuffer io) {
        super(io);
    }

    public void open() {
        _read();
    }
}
