/*
 * A Function0 whose state byte picks one of eight actions over six untyped slots, arg0 to arg5.
 * The actions are: submitting form values to a consumer, running a content query around a cursor
 * registry, choosing a key algorithm and calling a generator, refreshing a saveable holder,
 * choosing one of five callbacks from a directory state, launching a coroutine, applying a preset,
 * and copying two int values. Each constructor fixes the slot layout that its case reads, so a
 * slot's meaning depends on state. Most cases return Unit, and any throwable is rethrown
 * unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class RunnableTask implements Function0 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Selects the branch in invoke. 2 and 7 are set by the dedicated constructors; other values
     * come through the generic constructor, and any value outside 0 to 6 falls to the default
     * branch.
     */
    public final byte state;

    /**
     * keyLength goes into arg5 rather than arg2, and the three values after it shift down one slot
     * each; case 2 reads them back in this layout.
     */
    public RunnableTask(Function3 triFunction, MutableValue keyType, FloatValue keyLength, MutableValue keyName, MutableValue passphrase, MutableValue usePassphrase) {
        this.state = 2;
        this.arg0 = triFunction;
        this.arg1 = keyType;
        this.arg2 = keyName;
        this.arg3 = passphrase;
        this.arg4 = usePassphrase;
        this.arg5 = keyLength;
    }

    public RunnableTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte state) {
        super();
        this.state = state;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.arg3 = fourth;
        this.arg4 = fifth;
        this.arg5 = sixth;
    }

    /**
     * The AtomicLong is stored in arg5 and the four values in arg1 to arg4, matching what the
     * default branch reads.
     */
    public RunnableTask(AtomicBoolean atomicBoolean, AtomicLong atomicLong, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4) {
        super();
        this.state = 7;
        this.arg0 = atomicBoolean;
        this.arg5 = atomicLong;
        this.arg1 = mutableValue;
        this.arg2 = mutableValue2;
        this.arg3 = mutableValue3;
        this.arg4 = mutableValue4;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.state) {
                case 0: {
                    TripleConsumer consumer = (TripleConsumer) this.arg0;
                    MutableValue skipText = (MutableValue) this.arg1;
                    MutableValue text = (MutableValue) this.arg2;
                    MutableValue enabled = (MutableValue) this.arg3;
                    MutableValue option = (MutableValue) this.arg4;
                    MutableValue secondText = (MutableValue) this.arg5;
                    // When skipText is true the consumer gets null for the text, and the flag is
                    // forced false whatever enabled holds.
                    Object value = !((Boolean) skipText.getValue()).booleanValue() ? (String) text.getValue() : null;
                    Boolean flag = ((Boolean) enabled.getValue()).booleanValue()
                            && !((Boolean) skipText.getValue()).booleanValue();
                    Boolean optionValue = (Boolean) option.getValue();
                    consumer.accept(value, flag, optionValue);
                    // Both text fields are cleared only after the consumer has returned, so it
                    // sees the values as they were before.
                    text.setValue("");
                    secondText.setValue("");
                    return Unit.INSTANCE;
                }
                case 1: {
                    ContentResolver resolver = (ContentResolver) this.arg0;
                    Uri uri = (Uri) this.arg1;
                    String[] projection = (String[]) this.arg2;
                    CancellationSignal signal = (CancellationSignal) this.arg3;
                    CursorRegistry registry = (CursorRegistry) this.arg4;
                    Function1 reader = (Function1) this.arg5;
                    // A null cursor is turned into QueryFailedException rather than being passed
                    // to the reader.
                    Cursor cursor = resolver.query(uri, projection, null, null, null, signal);
                    if (cursor == null) {
                        throw new QueryFailedException(null);
                    }
                    registry.register(cursor);
                    // The finally block unregisters the cursor even if the reader throws; the
                    // reader's result is what invoke returns.
                    try {
                        return reader.invoke(cursor);
                    } finally {
                        registry.unregister(cursor);
                    }
                }
                case 2: {
                    Function3 generator = (Function3) this.arg0;
                    MutableValue keyType = (MutableValue) this.arg1;
                    FloatValue keyLength = (FloatValue) this.arg5;
                    MutableValue keyName = (MutableValue) this.arg2;
                    MutableValue passphrase = (MutableValue) this.arg3;
                    MutableValue usePassphrase = (MutableValue) this.arg4;
                    // Ordinal 0 selects ED25519 whatever the length, ordinal 1 selects ECDSA and
                    // ordinal 2 selects RSA by length; for example, ordinal 1 with length 384
                    // gives ECDSA_P384.
                    KeyType type = (KeyType) keyType.getValue();
                    int length = keyLength.getIntValue();
                    int ordinal = type.ordinal();
                    KeyAlgorithm algorithm;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Any other ordinal goes to Checks.unreachable, and invoke returns
                                // null if that call returns.
                                Checks.unreachable();
                                return null;
                            }
                            if (length != 2048) {
                                if (length != 3072) {
                                    if (length != 4096) {
                                        // RSA accepts only 2048, 3072 or 4096; any other length
                                        // goes to Checks.fail with the length, and invoke returns
                                        // null if that returns.
                                        Checks.fail("Unsupported RSA key length: ", length);
                                        return null;
                                    }
                                    algorithm = KeyAlgorithm.RSA_4096;
                                } else {
                                    algorithm = KeyAlgorithm.RSA_3072;
                                }
                            } else {
                                algorithm = KeyAlgorithm.RSA_2048;
                            }
                        } else if (length != 256) {
                            if (length != 384) {
                                if (length != 521) {
                                    // ECDSA accepts only 256, 384 or 521.
                                    Checks.fail("Unsupported ECDSA key length: ", length);
                                    return null;
                                }
                                algorithm = KeyAlgorithm.ECDSA_P521;
                            } else {
                                algorithm = KeyAlgorithm.ECDSA_P384;
                            }
                        } else {
                            algorithm = KeyAlgorithm.ECDSA_P256;
                        }
                    } else {
                        algorithm = KeyAlgorithm.ED25519;
                    }
                    // The name is trimmed and the passphrase is passed as is. The last flag is
                    // true only when usePassphrase is set and the passphrase is non-empty, so
                    // usePassphrase true with "" gives false.
                    generator.invoke(algorithm, Strings.trim((String) keyName.getValue()).toString(),
                            (String) passphrase.getValue(),
                            ((Boolean) usePassphrase.getValue()).booleanValue()
                                    && ((String) passphrase.getValue()).length() > 0);
                    return Unit.INSTANCE;
                }
                case 3: {
                    SaveableHolder holder = (SaveableHolder) this.arg0;
                    Saver saver = (Saver) this.arg1;
                    SaveableRegistry registry = (SaveableRegistry) this.arg2;
                    String key = (String) this.arg3;
                    Object[] inputs = (Object[]) this.arg5;
                    // A change counts only when the registry instance differs by identity or the
                    // key differs by value; saver, value and inputs are overwritten without
                    // counting as changes.
                    boolean changed = false;
                    if (holder.registry != registry) {
                        holder.registry = registry;
                        changed = true;
                    }
                    if (!Intrinsics.areEqual(holder.key, key)) {
                        holder.key = key;
                        changed = true;
                    }
                    holder.saver = saver;
                    holder.value = this.arg4;
                    holder.inputs = inputs;
                    RegistryEntry entry = holder.entry;
                    // An existing entry is moved by unregistering it, clearing it and registering
                    // again under the new registry and key. A holder with no entry is left
                    // unregistered here.
                    if (entry != null && changed) {
                        ((RegistryEntryImpl) entry).unregister();
                        holder.entry = null;
                        holder.register();
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    DirectoryState directory = (DirectoryState) this.arg0;
                    Function0 onSelection = (Function0) this.arg1;
                    Function0 onMenu = (Function0) this.arg2;
                    Function0 onDialog = (Function0) this.arg3;
                    Function0 onSubdirectory = (Function0) this.arg4;
                    Function0 onRoot = (Function0) this.arg5;
                    // Exactly one callback runs, in priority order: a non-empty selection, an open
                    // menu, an open dialog, a path other than "/", and otherwise root. For
                    // example, path "/a" with nothing open calls onSubdirectory.
                    if (!((Collection) directory.selection).isEmpty()) {
                        onSelection.invoke();
                    } else if (directory.menu != null) {
                        onMenu.invoke();
                    } else if (directory.dialog != null) {
                        onDialog.invoke();
                    } else if (!Intrinsics.areEqual(directory.path, "/")) {
                        onSubdirectory.invoke();
                    } else {
                        onRoot.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    CoroutineScope scope = (CoroutineScope) this.arg0;
                    MutableValue first = (MutableValue) this.arg1;
                    MutableValue second = (MutableValue) this.arg2;
                    MutableValue third = (MutableValue) this.arg3;
                    MutableValue fourth = (MutableValue) this.arg4;
                    MutableValue fifth = (MutableValue) this.arg5;
                    // The coroutine is only launched here, so invoke returns before
                    // UpdateValuesBlock runs.
                    Coroutines.launch(scope, null, null, new UpdateValuesBlock(first, second, third, fourth, fifth, null), 3);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Preset preset = (Preset) this.arg0;
                    MutableValue selected = (MutableValue) this.arg1;
                    MutableValue firstValue = (MutableValue) this.arg2;
                    MutableValue secondValue = (MutableValue) this.arg3;
                    MutableValue thirdValue = (MutableValue) this.arg4;
                    MutableValue modified = (MutableValue) this.arg5;
                    // The selected value is always set to the given preset, even when the switch
                    // map sends it to DEFAULT's values.
                    selected.setValue(preset);
                    PresetValues values;
                    // Only the entry mapped to 1 in PresetSwitchMap borrows DEFAULT's values;
                    // every other preset uses its own.
                    switch (PresetSwitchMap.BY_ORDINAL[preset.ordinal()]) {
                        case 1:
                            values = Presets.valuesOf(Preset.DEFAULT);
                            break;
                        default:
                            values = Presets.valuesOf(preset);
                            break;
                    }
                    firstValue.setValue(ValueFormat.format(values.first));
                    secondValue.setValue(ValueFormat.format(values.second));
                    thirdValue.setValue(ValueFormat.format(values.third));
                    // Applying a preset clears the modified flag.
                    modified.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                default: {
                    // getAndSet clears the flag in the same step, so each time the flag is set it
                    // produces at most one increment. The two int copies that follow run whether
                    // or not the flag was set.
                    if (((AtomicBoolean) this.arg0).getAndSet(false)) {
                        ((AtomicLong) this.arg5).incrementAndGet();
                    }
                    ((MutableValue) this.arg2).setValue(((Number) ((MutableValue) this.arg1).getValue()).intValue());
                    ((MutableValue) this.arg4).setValue(((Number) ((MutableValue) this.arg3).getValue()).intValue());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from any branch leave invoke unwrapped, even though
            // Function0.invoke does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates with its own
        // type; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
