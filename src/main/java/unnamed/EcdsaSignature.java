package unnamed;

import java.math.BigInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DER element callback holding an ECDSA signature's r and s. Kind 20 writes them as two INTEGERs
 * (the content of the signature SEQUENCE), r first.
 */
public final class EcdsaSignature implements Function1 {
    public final BigInteger r;
    public final BigInteger s;
    public final byte kind;

    public EcdsaSignature(BigInteger r, BigInteger s, byte kind) {
        this.r = r;
        this.s = s;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object encoder) {
        DerWriter writer = (DerWriter) encoder;
        writer.writeInteger(r);
        writer.writeInteger(s);
        return Unit.INSTANCE;
    }
}
