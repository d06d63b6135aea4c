// Stand-in for Sanitizer (outside code): an R8-merged static holder; here the embedded SSH library's wire encoders for the "string" and "mpint" types (RFC 4251).
package unnamed;

import java.util.Arrays;

public final class Sanitizer {
    private Sanitizer() {
    }

    /** uint32 length, then the bytes. */
    public static byte[] encodeString(byte[] bytes) {
        int n = bytes.length;
        byte[] out = new byte[4 + n];
        out[0] = (byte) (n >>> 24);
        out[1] = (byte) (n >>> 16);
        out[2] = (byte) (n >>> 8);
        out[3] = (byte) n;
        System.arraycopy(bytes, 0, out, 4, n);
        return out;
    }

    /**
     * An mpint from big-endian two's-complement bytes: redundant leading bytes are dropped (zero
     * becomes the empty string), then it is written as a string.
     */
    public static byte[] encodeMpint(byte[] twosComplement) {
        int start = 0;
        while (start < twosComplement.length - 1
                && ((twosComplement[start] == 0 && twosComplement[start + 1] >= 0)
                || (twosComplement[start] == -1 && twosComplement[start + 1] < 0))) {
            start++;
        }
        byte[] trimmed = Arrays.copyOfRange(twosComplement, start, twosComplement.length);
        if (trimmed.length == 1 && trimmed[0] == 0) {
            trimmed = new byte[0];
        }
        return encodeString(trimmed);
    }
}
