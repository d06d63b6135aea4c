/*
 * Decodes and encodes a fixed sequence of fields: a ByteData head, a one-byte type tag that must
 * be 50, three ByteData fields, a one-byte flag that must be 1, and three more ByteData fields.
 * decode reads them in that order from io and stops with CertificateException2 at the first wrong
 * byte, tagged with the path "/seq/1" or "/seq/5"; encode writes them back in the same order.
 */
package unnamed;

import java.util.Arrays;

public final class SignedRequest extends ControllerBase {
   public ByteData sequenceHead;
   public byte[] typeTag;
   public ByteData fieldA;
   public ByteData fieldB;
   public ByteData fieldC;
   public byte[] signatureFlag;
   public ByteData fieldD;
   public ByteData fieldE;
   public ByteData fieldF;

   @Override
   public final void validate() {
      // Each byte field's length is checked before its value; a wrong length goes to
      // FailureReporter.lengthMismatch under the field's name rather than to
      // CertificateException2.
      if(this.typeTag.length == 1) {
         byte[] expectedType = new byte[]{(byte)50};
         byte[] typeTag = this.typeTag;
         if(!Arrays.equals(expectedType, typeTag)) {
            // validate passes null here where decode passes io.
            throw new CertificateException2(new byte[]{(byte)50}, typeTag, null, "/seq/1");
         } else if(this.signatureFlag.length == 1) {
            byte[] expectedFlag = new byte[]{(byte)1};
            byte[] signatureFlag = this.signatureFlag;
            if(!Arrays.equals(expectedFlag, signatureFlag)) {
               throw new CertificateException2(new byte[]{(byte)1}, signatureFlag, null, "/seq/5");
            } else {
               // dirty is cleared only when both the tag and the flag pass.
               this.dirty = false;
            }
         } else {
            FailureReporter.lengthMismatch(Integer.valueOf(1), this.signatureFlag.length, "has_signature");
         }
      } else {
         FailureReporter.lengthMismatch(Integer.valueOf(1), this.typeTag.length, "message_type");
      }
   }

   @Override
   public final void decode() {
      this.sequenceHead = new ByteData(this.io);
      this.sequenceHead.decode();
      // The tag is stored before it is compared, so a failed decode still leaves the bad byte in
      // typeTag.
      byte[] typeTag = this.io.readBytes(1L);
      this.typeTag = typeTag;
      byte[] expected = new byte[]{(byte)50};
      if(!Arrays.equals(expected, typeTag)) {
         throw new CertificateException2(new byte[]{(byte)50}, this.typeTag, this.io, "/seq/1");
      } else {
         this.fieldA = new ByteData(this.io);
         this.fieldA.decode();
         this.fieldB = new ByteData(this.io);
         this.fieldB.decode();
         this.fieldC = new ByteData(this.io);
         this.fieldC.decode();
         // expected is reused here to hold the flag byte read from io.
         expected = this.io.readBytes(1L);
         this.signatureFlag = expected;
         byte[] expectedFlag = new byte[]{(byte)1};
         if(!Arrays.equals(expectedFlag, expected)) {
            throw new CertificateException2(new byte[]{(byte)1}, this.signatureFlag, this.io, "/seq/5");
         } else {
            this.fieldD = new ByteData(this.io);
            this.fieldD.decode();
            this.fieldE = new ByteData(this.io);
            this.fieldE.decode();
            this.fieldF = new ByteData(this.io);
            this.fieldF.decode();
            this.dirty = false;
         }
      }
   }

   @Override
   public final void encode() {
      // The write order must match decode so that the output parses back into the same fields.
      this.ensureReady();
      this.sequenceHead.writeTo(this.io);
      this.io.writeBytes(this.typeTag);
      this.fieldA.writeTo(this.io);
      this.fieldB.writeTo(this.io);
      this.fieldC.writeTo(this.io);
      this.io.writeBytes(this.signatureFlag);
      this.fieldD.writeTo(this.io);
      this.fieldE.writeTo(this.io);
      this.fieldF.writeTo(this.io);
   }

   public SignedRequest(ArrayBackedBuffer io) {
      super(io);
   }

   @Override
   public final void close() {
      // close only null-checks the seven ByteData fields through getClass, so it throws
      // NullPointerException if decode has not filled them.
      this.sequenceHead.getClass();
      this.fieldA.getClass();
      this.fieldB.getClass();
      this.fieldC.getClass();
      this.fieldD.getClass();
      this.fieldE.getClass();
      this.fieldF.getClass();
   }
}
