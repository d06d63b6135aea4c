package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import kotlin.jvm.functions.Function1;

/**
 * Builds DER output element by element. Nested structures are written by a callback that gets a
 * fresh writer; its output becomes the content of the enclosing SEQUENCE.
 */
public final class DerWriter implements DerEncoder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Tag, definite length (short or long form), then the content. */
    @Override
    public void writeTagged(int tag, byte[] content) {
        out.write(tag);
        int length = content.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = 0;
            for (int n = length; n != 0; n >>>= 8) {
                bytes++;
            }
            out.write(0x80 | bytes);
            for (int shift = (bytes - 1) * 8; shift >= 0; shift -= 8) {
                out.write(length >>> shift);
            }
        }
        out.write(content, 0, content.length);
    }

    /** One element: the tag, then the content as it is. */
    public void writeElement(int tag, byte[] content) {
        writeTagged(tag, content);
    }

    /** INTEGER (tag 2) in two's complement. */
    public void writeInteger(BigInteger value) {
        writeTagged(2, value.toByteArray());
    }

    /** SEQUENCE (tag 48) whose content the callback writes. */
    public void writeSequence(Function1 body) {
        DerWriter inner = new DerWriter();
        body.invoke(inner);
        writeTagged(48, inner.toByteArray());
    }

    public void write(Function1 body) {
        writeSequence(body);
    }

    /** BIT STRING (tag 3) with no unused bits, as key bytes sit in a SubjectPublicKeyInfo. */
    public void writeBytes(byte[] bits) {
        byte[] content = new byte[bits.length + 1];
        System.arraycopy(bits, 0, content, 1, bits.length);
        writeTagged(3, content);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
