/*
 * Writes a DER structure for an Ed25519 seed in three nested steps, each a PayloadEncoder of a
 * different kind. Kind 0 opens a SEQUENCE and hands its body to kind 1. Kind 1 writes version 0,
 * an algorithm-identifier SEQUENCE and an OCTET STRING. Kind 2 writes the raw seed as an inner
 * OCTET STRING.
 */
package unnamed;

import java.math.BigInteger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PayloadEncoder implements Function1 {
   public final byte kind;
   public final Ed25519SeedHolder source;

   public PayloadEncoder(Ed25519SeedHolder source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Ed25519SeedHolder source = this.source;
      DerWriter writer = (DerWriter)value;
      // DER tags: 4 = OCTET STRING, 6 = OBJECT IDENTIFIER, 48 = SEQUENCE
      switch (kind) {
         case 0:
            writer.writeSequence(new PayloadEncoder(source, (byte)1));
            return unit;
         case 1:
            BigInteger version = BigInteger.ZERO;
            writer.writeInteger(version);
            DerWriter algorithm = new DerWriter();
            algorithm.writeElement(6, Ed25519SeedHolder.ALGORITHM_OID);
            writer.writeElement(48, algorithm.toByteArray());
            // The seed is wrapped twice: the bytes KeyAlgorithms.encode returns for kind 2 already
            // hold an OCTET STRING, and they become the content of this outer one.
            writer.writeElement(4, KeyAlgorithms.encode(new PayloadEncoder(source, (byte)2)));
            return unit;
         default:
            byte[] seed = source.seed;
            writer.writeElement(4, seed);
            return unit;
      }
   }
}
