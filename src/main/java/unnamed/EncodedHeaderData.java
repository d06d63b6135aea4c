/*
 * Wraps a byte array that must be exactly 1158 bytes long and keeps a clone of it.
 */
package unnamed;

public final class EncodedHeaderData extends ValueBase {
    public final byte[] data;

    public EncodedHeaderData(byte[] bytes) {
        if (bytes.length != 1158) {
            Preconditions2.throwIllegalArgument("'encH' has invalid length");
            throw null;
        }
        // Cloning means later writes to the caller's array do not reach data.
        data = (byte[]) bytes.clone();
    }
}
