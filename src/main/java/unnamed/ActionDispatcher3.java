/*
 * Implements many unrelated one-argument functions in one class, picking the branch by the opcode
 * byte given at construction and casting the argument to the type that branch expects. The DER
 * branches parse Ed25519 keys: opcode 27 reads a public key and opcode 25 a PKCS#8 private key.
 * Each of those hands a fresh dispatcher (opcode 28 or 26) to DerDecoder.readWith, which checks
 * the algorithm OID inside the nested structure before the key bytes are read. Other branches
 * build settings keys, pick the device kind, set update modes, or do nothing and return Unit. Any
 * throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionDispatcher3 implements Function1 {
    /**
     * Selects the branch in invoke. Opcodes 0 to 28 have their own cases, and any other value
     * falls to the default branch, which writes an OID.
     */
    public final byte opcode;

    public ActionDispatcher3(byte b) {
        this.opcode = b;
    }

    @Override
    public final Object invoke(Object object) {
        // The whole switch sits in the try so that a checked exception such as
        // InvalidKeySpecException can leave this non-throwing invoke without being wrapped.
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.opcode) {
                // Tag 6 is the DER universal tag for OBJECT IDENTIFIER, so this writes the
                // constant algorithm OID as one encoded element.
                default: {
                    DerEncoder derEncoder = (DerEncoder)object;
                    derEncoder.writeTagged(6, SharedConstants.ALGORITHM_OID);
                    return unit;
                }
                // Used only as the inner reader for case 27. It fails unless the nested OID
                // matches EdDsaPublicKey.oidPrefix byte for byte.
                case 28: {
                    DerDecoder derDecoder = (DerDecoder)object;
                    if (!Arrays.equals(derDecoder.readOid(), EdDsaPublicKey.oidPrefix)) {
                        throw new InvalidKeySpecException("Expected Ed25519 OID, got unexpected OID");
                    }
                    return unit;
                }
                // Reads the algorithm identifier first, because the OID check must consume it
                // before the key bytes are reached. The key must be exactly 32 bytes; a 31-byte
                // key throws "Expected 32 byte public key, got 31".
                case 27: {
                    DerDecoder derDecoder = (DerDecoder)object;
                    derDecoder.readWith(new ActionDispatcher3((byte)28));
                    byte[] publicKey = derDecoder.readBytes();
                    if (publicKey.length != 32) {
                        throw new InvalidKeySpecException(Concat.of("Expected 32 byte public key, got ", publicKey.length));
                    }
                    return publicKey;
                }
                // Inner reader for case 25. It compares against Ed25519SeedHolder.ED25519_OID, a
                // different constant from the one case 28 uses.
                case 26: {
                    DerDecoder derDecoder = (DerDecoder)object;
                    if (!Arrays.equals(derDecoder.readOid(), Ed25519SeedHolder.ED25519_OID)) {
                        throw new InvalidKeySpecException("Expected Ed25519 OID, got unexpected OID");
                    }
                    return unit;
                }
                // Steps follow the PKCS#8 layout in order: the version must be 0, then the
                // algorithm identifier is checked, then the private key octet string is read. That
                // octet string holds a second DER octet string, so a new DerDecoder parses its
                // contents to get the seed, which must be 32 bytes long.
                case 25: {
                    DerDecoder derDecoder = (DerDecoder)object;
                    BigInteger version = derDecoder.readInteger();
                    if (!version.equals(BigInteger.ZERO)) {
                        throw new InvalidKeySpecException("Unsupported PKCS#8 version: " + version);
                    }
                    derDecoder.readWith(new ActionDispatcher3((byte)26));
                    byte[] privateKey = derDecoder.readOctetString();
                    byte[] seed = new DerDecoder(privateKey).readOctetString();
                    if (seed.length != 32) {
                        throw new InvalidKeySpecException(Concat.of("Expected 32 byte seed, got ", seed.length));
                    }
                    return seed;
                }
                // The two integers are read in encoded order and paired as (first, second).
                case 24: {
                    DerDecoder derDecoder = (DerDecoder)object;
                    BigInteger first = derDecoder.readInteger();
                    BigInteger second = derDecoder.readInteger();
                    return new CacheEntryPair(first, second);
                }
                case 23: {
                    // Ignores the item and always returns true.
                    FilterItem filterItem = (FilterItem)object;
                    return Boolean.TRUE;
                }
                case 22: {
                    return Values.convert(object);
                }
                case 21: {
                    Updater.finishPhase((Holder)object);
                    return unit;
                }
                // Narrows to ConfigImpl and returns null for any other Config implementation.
                case 20: {
                    Config config = (Config)object;
                    return config instanceof ConfigImpl ? (ConfigImpl)config : null;
                }
                case 19: {
                    CallbackScope callbackScope = (CallbackScope)object;
                    return unit;
                }
                case 18: {
                    TerminalType keyType = (TerminalType)object;
                    // Settings keys append the id or number to a fixed prefix; for example, case
                    // 17 with 30 gives "settings_connect_timeout_30".
                    return "settings_terminal_type_".concat(keyType.id);
                }
                case 17: {
                    return Concat.of("settings_connect_timeout_", (Integer)object);
                }
                case 16: {
                    return Concat.of("settings_bg_keepalive_", (Integer)object);
                }
                case 15: {
                    return Concat.of("settings_keepalive_", (Integer)object);
                }
                case 14: {
                    return Concat.of("settings_streaming_cache_", (Integer)object);
                }
                case 13: {
                    ValueBoxState valueBoxState = (ValueBoxState)object;
                    return valueBoxState.value;
                }
                case 12: {
                    ValueBoxState valueBoxState = (ValueBoxState)object;
                    return valueBoxState.value;
                }
                case 11: {
                    Object nodeElement = object;
                    // True for every value that is not a ChildNode, including null, because
                    // instanceof is false on null.
                    return !(nodeElement instanceof ChildNode);
                }
                case 10: {
                    NodeBase nodeBase = (NodeBase)object;
                    IconSet iconSet = nodeBase instanceof IconSet ? (IconSet)nodeBase : null;
                    // Warns only for an IconSet flagged deactivated; all other nodes pass
                    // silently, and nothing is stopped.
                    if (iconSet != null && iconSet.deactivated) {
                        NodeLog.warn("Apply is called on deactivated node " + nodeBase);
                    }
                    return unit;
                }
                case 9: {
                    Long value = (Long)object;
                    return unit;
                }
                case 8: {
                    TagHolder tagHolder = (TagHolder)object;
                    return tagHolder.tag;
                }
                case 7: {
                    Updater.setMode((Holder)object, 1);
                    return unit;
                }
                case 6: {
                    DirtyTracker dirtyTracker = (DirtyTracker)object;
                    // Assumes every DirtyTracker passed here is a DirtyNode; any other
                    // implementation throws ClassCastException.
                    DirtyNode dirtyNode = (DirtyNode)dirtyTracker;
                    // The flag is cleared before listeners are notified, and the branch always
                    // returns false.
                    dirtyNode.dirty = false;
                    MathUtils.notifyListeners(dirtyNode);
                    return Boolean.FALSE;
                }
                case 5: {
                    Holder holder = (Holder)object;
                    return unit;
                }
                case 4: {
                    Updater.setMode((Holder)object, 0);
                    return unit;
                }
                case 3: {
                    DeviceKindResolver deviceKindResolver = (DeviceKindResolver)object;
                    Context context = (Context)SharedComposables.readLocal(deviceKindResolver, ThemeKeys.CONTEXT);
                    Object deviceKind;
                    // The leanback system feature marks an Android TV device, so its presence
                    // selects TvKind and its absence selects PhoneKind. The Context comes from the
                    // composition local ThemeKeys.CONTEXT.
                    if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        deviceKind = PhoneKind.VALUE;
                    } else {
                        deviceKind = TvKind.VALUE;
                    }
                    return deviceKind;
                }
                case 2: {
                    CallbackScope callbackScope = (CallbackScope)object;
                    return unit;
                }
                case 1: {
                    CallbackScope callbackScope = (CallbackScope)object;
                    return unit;
                }
                case 0: {
                    Releasable releasable = (Releasable)object;
                    releasable.release();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so the original throwable object is
        // thrown as is. The method never returns normally.
        throw (T)thrown;
    }
}
