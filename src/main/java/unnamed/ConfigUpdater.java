/*
 * DER-encoding callback for an EdDSA public key, with two roles chosen by kind. Kind 0 opens an
 * outer sequence and fills it by running a kind 1 instance. Kind 1 writes a SEQUENCE holding the
 * key's OID, followed by the key's encoded bytes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfigUpdater implements Function1 {
  public final EdDsaPublicKey owner;
  public final byte kind;

  public ConfigUpdater(EdDsaPublicKey key, byte kind) {
    this.kind = kind;
    this.owner = key;
  }

  @Override
  public final Object invoke(Object arg) {
    if (kind == 0) {
      DerWriter writer = (DerWriter) arg;
      writer.getClass();
      // The nested kind 1 callback writes the sequence body, so the outer sequence wraps both the
      // algorithm block and the key.
      writer.writeSequence(new ConfigUpdater(owner, (byte) 1));
    } else {
      DerWriter out = (DerWriter) arg;
      out.getClass();
      // A SEQUENCE (tag 48) holding the OID (tag 6), followed by the key bytes.
      DerWriter oid;
      (oid = new DerWriter()).writeTagged(6, EdDsaPublicKey.oidPrefix);
      byte[] oidBytes = oid.toByteArray();
      out.writeTagged(48, oidBytes);
      byte[] encoded = this.owner.encoded;
      out.writeBytes(encoded);
    }

    return Unit.INSTANCE;
  }
}
