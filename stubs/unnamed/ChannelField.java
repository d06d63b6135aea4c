// Stand-in for the embedded SSH library's SSH "string" struct (uint32 length, then the bytes) under another renamed name; the same struct as KeyTypeField.
package unnamed;

/** ChannelPairHandler reads its two fields (an RSA key's exponent and modulus) through this name. */
public class ChannelField extends KeyTypeField {
    public ChannelField(ArrayBackedBuffer io, byte kind) {
        super(io, kind);
    }
}
