package unnamed;

import java.math.BigInteger;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

/**
 * Reads DER elements in order from a byte array. Nested structures are read by a callback that
 * gets a decoder over the SEQUENCE's content; it must consume all of it.
 */
public final class DerDecoder {
    private final byte[] input;
    private final int end;
    private int position;

    public DerDecoder(byte[] input) {
        this(input, 0, input.length);
    }

    private DerDecoder(byte[] input, int start, int end) {
        this.input = input;
        this.position = start;
        this.end = end;
    }

    private int readByte() throws InvalidKeySpecException {
        if (position >= end) {
            throw new InvalidKeySpecException("Unexpected end of DER data");
        }
        return input[position++] & 0xff;
    }

    /** Reads one element with the given tag and returns its content. */
    public byte[] readTagged(int tag) throws InvalidKeySpecException {
        int actual = readByte();
        if (actual != tag) {
            throw new InvalidKeySpecException("Expected DER tag " + tag + ", got " + actual);
        }
        int length = readByte();
        if (length >= 0x80) {
            int count = length & 0x7f;
            if (count == 0 || count > 4) {
                throw new InvalidKeySpecException("Unsupported DER length");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | readByte();
            }
            if (length < 0) {
                throw new InvalidKeySpecException("Unsupported DER length");
            }
        }
        if (length > end - position) {
            throw new InvalidKeySpecException("DER length past the end of the data");
        }
        byte[] content = Arrays.copyOfRange(input, position, position + length);
        position += length;
        return content;
    }

    /** Reads a SEQUENCE (tag 48) and hands its content to the callback; returns its result. */
    public Object readWith(Function1 body) throws InvalidKeySpecException {
        byte[] content = readTagged(48);
        DerDecoder inner = new DerDecoder(content);
        Object result = body.invoke(inner);
        if (inner.position != inner.end) {
            throw new InvalidKeySpecException("Trailing data in DER sequence");
        }
        return result;
    }

    /** Reads the whole input as one SEQUENCE through the callback. */
    public Object decode(Function1 body) throws InvalidKeySpecException {
        Object result = readWith(body);
        if (position != end) {
            throw new InvalidKeySpecException("Trailing data after DER sequence");
        }
        return result;
    }

    /** INTEGER (tag 2). */
    public BigInteger readInteger() throws InvalidKeySpecException {
        byte[] content = readTagged(2);
        if (content.length == 0) {
            throw new InvalidKeySpecException("Empty DER integer");
        }
        return new BigInteger(content);
    }

    /** OBJECT IDENTIFIER (tag 6), as its encoded content bytes. */
    public byte[] readOid() throws InvalidKeySpecException {
        return readTagged(6);
    }

    /** OCTET STRING (tag 4). */
    public byte[] readOctetString() throws InvalidKeySpecException {
        return readTagged(4);
    }

    /** BIT STRING (tag 3) with no unused bits, as key bytes sit in a SubjectPublicKeyInfo. */
    public byte[] readBytes() throws InvalidKeySpecException {
        byte[] content = readTagged(3);
        if (content.length == 0 || content[0] != 0) {
            throw new InvalidKeySpecException("Unsupported DER bit string");
        }
        return Arrays.copyOfRange(content, 1, content.length);
    }
}
