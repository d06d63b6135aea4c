/*
 * Matches protocol message and channel-state objects against a numeric type code. It also holds
 * static helpers for host key types, key pair generation and host key algorithm checks. Each
 * instance stores one type byte, and matchesType tests a Marker with instanceof against the class
 * that byte selects. The single-argument constructor also passes a class to
 * ReflectionHolder.classFor, while the (byte, char) constructor only stores the byte. The static
 * helpers share no state with instances.
 */
package unnamed;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

public final class TypeMatcher implements KeyEntryProvider {
    public final byte type;

    public TypeMatcher(byte b) {
        this.type = b;
        // Codes 19 to 29 pass the same class that matchesType tests for them; every other code, 0
        // to 18 included, passes ReceiveCloseState.
        switch (b) {
            case 19:
                ReflectionHolder.classFor(ReceiveAckState.class);
                return;
            case 20:
                ReflectionHolder.classFor(ReceiveRequestState.class);
                return;
            case 21:
                ReflectionHolder.classFor(ReceiveRequestState.class);
                return;
            case 22:
                ReflectionHolder.classFor(ReceiveRequestState.class);
                return;
            case 23:
                ReflectionHolder.classFor(ReceiveRequestState.class);
                return;
            case 24:
                ReflectionHolder.classFor(SendRequestState.class);
                return;
            case 25:
                ReflectionHolder.classFor(SendRequestState.class);
                return;
            case 26:
                ReflectionHolder.classFor(SendRequestState.class);
                return;
            case 27:
                ReflectionHolder.classFor(SendRequestState.class);
                return;
            case 28:
                ReflectionHolder.classFor(SendAckState.class);
                return;
            case 29:
                ReflectionHolder.classFor(OpenConfirmedState.class);
                return;
            default:
                ReflectionHolder.classFor(ReceiveCloseState.class);
                return;
        }
    }

    /**
     * Linear scan for the first entry whose code equals i; no match returns HostKeyType.FAILURE
     * instead of null.
     */
    public static HostKeyType findByCode(int i) {
        Object obj;
        ValueList valueList = HostKeyType.values;
        valueList.getClass();
        ReadOnlyIterator readOnlyIterator = new ReadOnlyIterator(valueList, (byte) 0);
        while (true) {
            if (!readOnlyIterator.hasNext()) {
                obj = null;
                break;
            }
            obj = readOnlyIterator.next();
            if (((HostKeyType) obj).code == i) {
                break;
            }
        }
        HostKeyType hostKeyType = (HostKeyType) obj;
        return hostKeyType == null ? HostKeyType.FAILURE : hostKeyType;
    }

    /**
     * Exact, case-sensitive name match; unlike findByCode, this returns null when nothing matches.
     */
    public static NamedKeyType findByName(String str) {
        Object obj;
        str.getClass();
        ValueList valueList = NamedKeyType.values;
        valueList.getClass();
        ReadOnlyIterator readOnlyIterator = new ReadOnlyIterator(valueList, (byte) 0);
        while (true) {
            if (!readOnlyIterator.hasNext()) {
                obj = null;
                break;
            }
            obj = readOnlyIterator.next();
            if (((NamedKeyType) obj).name.equals(str)) {
                break;
            }
        }
        return (NamedKeyType) obj;
    }

    /**
     * Generates a key pair with a fresh SecureRandom and wraps a clone of the key bytes, so the
     * result does not share that array with the generator's output. Any Exception is logged and
     * gives null.
     */
    public static ContentCaptureWrapper createKeyPair() {
        SecureRandom secureRandom = new SecureRandom();
        try {
            TaggedWrapper taggedWrapper = new TaggedWrapper((byte) 12, false);
            SecureRandomSource secureRandomSource = new SecureRandomSource();
            secureRandomSource.random = secureRandom;
            taggedWrapper.payload = secureRandomSource;
            ContentCaptureWrapper contentCaptureWrapperGenerateKeyPair = taggedWrapper.generateKeyPair();
            return new ContentCaptureWrapper((byte[]) ((EncodedHeaderData) contentCaptureWrapperGenerateKeyPair.data).data.clone(), (KeyMetadata) contentCaptureWrapperGenerateKeyPair.meta, (byte) 3);
        } catch (Exception e) {
            Preconditions2.log("SNTRUP761 key generation failed", e);
            return null;
        }
    }

    public static void checkHostKeyAlgorithms(TypeMatcher typeMatcher, String str) {
        try {
            // The providers are read once, so every algorithm is checked against the same list.
            Provider[] providers = Security.getProviders();
            providers.getClass();
            List listAsListOf = ArrayHelpers.asListOf(providers);
            typeMatcher.getClass();
            str.getClass();
            // Splits the list on commas and parses each name; names that parse to null are skipped
            // rather than rejected.
            Iterable iterable = StringSplitKt.split(str, new char[]{','}, 0, 6);
            ByteBuffer2 algorithmCode = MlDsaParameterSet.lookup;
            ArrayList arrayList = new ArrayList();
            for (String str2 : (Iterable<String>) iterable) {
                algorithmCode.getClass();
                MlDsaParameterSet mlDsaParameterSetParse = ByteBuffer2.parse(str2);
                if (mlDsaParameterSetParse != null) {
                    arrayList.add(mlDsaParameterSetParse);
                }
            }
            int size = arrayList.size();
            // Checks the algorithms in list order and throws KeyParseException naming the first
            // unavailable one; if none is unavailable, the method returns normally.
            for (int i = 0; i < size; i++) {
                MlDsaParameterSet hostKeyAlgorithm = (MlDsaParameterSet) arrayList.get(i);
                if (!hostKeyAlgorithm.isAvailable(listAsListOf)) {
                    throw new KeyParseException(Strings.concat("Host key algorithm ", hostKeyAlgorithm.name, " is unavailable on this platform"), null);
                }
            }
        } catch (Throwable th) {
            // Throwables, KeyParseException included, propagate unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.KeyEntryProvider
    public final Boolean matchesType(Marker marker) {
        // Codes 15 to 17, 29 and any code outside 0 to 28 fall to the default and test for
        // OpenConfirmedState. Codes 8 to 10, 20 to 23 and 24 to 27 each share one class.
        switch (this.type) {
            case 0:
                return Boolean.valueOf(marker instanceof DisconnectMsg);
            case 1:
                return Boolean.valueOf(marker instanceof IgnoreMsg);
            case 2:
                return Boolean.valueOf(marker instanceof UnimplementedMsg);
            case 3:
                return Boolean.valueOf(marker instanceof DebugMsg);
            case 4:
                return Boolean.valueOf(marker instanceof ServiceAcceptMsg);
            case 5:
                return Boolean.valueOf(marker instanceof KexInitMsg);
            case 6:
                return Boolean.valueOf(marker instanceof NewKeysMsg);
            case 7:
                return Boolean.valueOf(marker instanceof KexDhMsg);
            case 8:
                return Boolean.valueOf(marker instanceof UserAuthMsg);
            case 9:
                return Boolean.valueOf(marker instanceof UserAuthMsg);
            case 10:
                return Boolean.valueOf(marker instanceof UserAuthMsg);
            case 11:
                return Boolean.valueOf(marker instanceof ChannelOpenMsg);
            case 12:
                return Boolean.valueOf(marker instanceof GlobalRequestMsg);
            case 13:
                return Boolean.valueOf(marker instanceof ChannelDataMsg);
            case 14:
                return Boolean.valueOf(marker instanceof RequestFailureMsg);
            case 15:
            case 16:
            case 17:
            default:
                return Boolean.valueOf(marker instanceof OpenConfirmedState);
            case 18:
                return Boolean.valueOf(marker instanceof ReceiveCloseState);
            case 19:
                return Boolean.valueOf(marker instanceof ReceiveAckState);
            case 20:
                return Boolean.valueOf(marker instanceof ReceiveRequestState);
            case 21:
                return Boolean.valueOf(marker instanceof ReceiveRequestState);
            case 22:
                return Boolean.valueOf(marker instanceof ReceiveRequestState);
            case 23:
                return Boolean.valueOf(marker instanceof ReceiveRequestState);
            case 24:
                return Boolean.valueOf(marker instanceof SendRequestState);
            case 25:
                return Boolean.valueOf(marker instanceof SendRequestState);
            case 26:
                return Boolean.valueOf(marker instanceof SendRequestState);
            case 27:
                return Boolean.valueOf(marker instanceof SendRequestState);
            case 28:
                return Boolean.valueOf(marker instanceof SendAckState);
        }
    }

    /**
     * Stores the code without the ReflectionHolder call that the other constructor makes.
     */
    public TypeMatcher(byte b, char c) {
        this.type = b;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
