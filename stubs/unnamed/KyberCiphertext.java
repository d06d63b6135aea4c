// Stand-in for KyberCiphertext: the embedded SSH library's ML-KEM ciphertext, its compressed vector u and polynomial v.
package unnamed;

public final class KyberCiphertext {
    public final KemParams spec;
    public final byte[] u;
    public final byte[] v;

    public KyberCiphertext(KemParams spec, byte[] u, byte[] v) {
        this.spec = spec;
        this.u = u;
        this.v = v;
    }

    /** u followed by v, as on the wire. */
    public byte[] toBytes() {
        byte[] out = new byte[u.length + v.length];
        System.arraycopy(u, 0, out, 0, u.length);
        System.arraycopy(v, 0, out, u.length, v.length);
        return out;
    }
}
