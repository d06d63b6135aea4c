/*
 * Reads and writes one fixed message layout on the ArrayBackedBuffer a: header, a one-byte type
 * that must be 50, payload, nonce, digest, a one-byte flag that must be 1, signature and trailer.
 * d parses fields in that order, e writes them back in the same order, c requires every ByteData
 * field to be set, and b rechecks the two one-byte fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class SignatureMessage extends ControllerBase {
    public ByteData header;
    public byte[] messageType;
    public ByteData payload;
    public ByteData nonce;
    public ByteData digest;
    public byte[] hasSignature;
    public ByteData signature;
    public ByteData trailer;

    @Override public final void c() {
        Objects.requireNonNull(header);
        Objects.requireNonNull(payload);
        Objects.requireNonNull(nonce);
        Objects.requireNonNull(digest);
        Objects.requireNonNull(signature);
        Objects.requireNonNull(trailer);
    }

    /**
     * Each ByteData is created on the same buffer and parsed at once, so fields are consumed
     * strictly in sequence; a wrong type or flag byte throws pl1 with the expected bytes, the
     * actual bytes, the buffer and a path such as /seq/1.
     */
    @Override public final void d() {
        ArrayBackedBuffer outer = a;
        ByteData field0 = new ByteData(outer);
        header = field0;
        field0.d();
        byte[] bytes1 = outer.i(1L);
        messageType = bytes1;
        if (!Arrays.equals(bytes1, new byte[]{50})) {
            throw new pl1(new byte[]{50}, bytes1, outer, "/seq/1");
        } else {
            ByteData field2 = new ByteData(outer);
            payload = field2;
            field2.d();
            ByteData field3 = new ByteData(outer);
            nonce = field3;
            field3.d();
            ByteData field4 = new ByteData(outer);
            digest = field4;
            field4.d();
            byte[] bytes5 = outer.i(1L);
            hasSignature = bytes5;
            if (!Arrays.equals(bytes5, new byte[]{1})) {
                throw new pl1(new byte[]{1}, bytes5, outer, "/seq/5");
            }
            ByteData field6 = new ByteData(outer);
            signature = field6;
            field6.d();
            ByteData field7 = new ByteData(outer);
            trailer = field7;
            field7.d();
            // b is cleared only after all eight fields parse.
            b = false;
        }
    }

    @Override public final void e() {
        a();
        header.f(a);
        a.z(messageType);
        payload.f(a);
        nonce.f(a);
        digest.f(a);
        a.z(hasSignature);
        signature.f(a);
        trailer.f(a);
    }

    public SignatureMessage(ArrayBackedBuffer stream) {
        super(stream);
    }

    @Override public final void b() {
        // Length is checked before value: messageType {50, 0} reports sizeMismatch(1, 2,
        // message_type), while {51} throws pl1 with a null buffer.
        if (messageType.length == 1) {
            if (!Arrays.equals(messageType, new byte[]{50})) {
                throw new pl1(new byte[]{50}, messageType, null, "/seq/1");
            } else if (hasSignature.length == 1) {
                if (!Arrays.equals(hasSignature, new byte[]{1})) {
                    throw new pl1(new byte[]{1}, hasSignature, null, "/seq/5");
                }
                b = false;
            } else {
                ErrorReporter.sizeMismatch(1, hasSignature.length, "has_signature");
            }
        } else {
            ErrorReporter.sizeMismatch(1, messageType.length, "message_type");
        }
    }
}
