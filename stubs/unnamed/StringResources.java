// Stand-in for StringResources (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

/**
 * Compose calls pass on to standin.compose helpers, isNonEmpty tests whether a value holds
 * anything, and generate makes an ML-KEM key pair with Bouncy Castle.
 */
public final class StringResources {
    // compose stand-in: begin
    public static Object drawOutline(Object p0, Object p1, long p2) {
        return standin.compose.Mods.orNull("StringResources.drawOutline", p0, p1, p2);
    }

    public static String format(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    public static String formatPlural(int p0, int p1, Object p2, Object p3) {
        return standin.compose.Runtime.plural(p3, p0, p1, (Object[]) p2);
    }

    public static String formatString(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    public static String formatted(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    public static String formattedStringResource(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T frameClock(Object p0) {
        return (T) standin.compose.Mods.orNull("StringResources.frameClock", p0);
    }

    public static String getFormattedString(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    public static String getQuantityString(int p0, int p1, Object p2, Object p3) {
        return standin.compose.Runtime.plural(p3, p0, p1, (Object[]) p2);
    }

    public static String getString(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }

    public static String getString(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    public static String plural(int p0, int p1, Object p2, Object p3) {
        return standin.compose.Runtime.plural(p3, p0, p1, (Object[]) p2);
    }

    public static String string(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }

    public static String stringResource(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }
    // compose stand-in: end

    /** Whether a value holds something: a non-blank text, a non-empty collection, or any other non-null value. */
    public static boolean isNonEmpty(Object value) {
        if (value instanceof CharSequence) {
            return !value.toString().trim().isEmpty();
        }
        if (value instanceof java.util.Collection) {
            return !((java.util.Collection) value).isEmpty();
        }
        return value != null;
    }

    /** The embedded SSH library's ML-KEM key generation (over Bouncy Castle) for the parameter set spec. */
    public static KyberKeyPair generate(KemParams spec, RandomHolder random) {
        org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyPairGenerator generator = new org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyPairGenerator();
        generator.init(new org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyGenerationParameters(random.random, KyberSpecLookup.parametersOf(spec)));
        org.bouncycastle.crypto.AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        return new KyberKeyPair(new KyberPrivateKey((org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters) pair.getPrivate()),
                (org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters) pair.getPublic());
    }
}
