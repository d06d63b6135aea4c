package unnamed;

import java.util.Arrays;

/**
 * A fixed-length byte value. The callers cut or zero-pad the bytes to the kind's length: kind 0
 * holds 20 bytes, kind 1 holds 32 and kind 2 holds 64. Two values are equal when kind and bytes are.
 */
public final class DigestBytes {
    public final byte[] bytes;
    public final byte kind;

    public DigestBytes(byte[] bytes, byte kind) {
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DigestBytes && ((DigestBytes) other).kind == this.kind && Arrays.equals(((DigestBytes) other).bytes, this.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes) * 31 + this.kind;
    }
}
