/*
 * Routes one argument to a settings or session action, as a Kotlin one-argument function reference
 * bound to a receiver. Each instance carries a kind byte, and invoke switches on it to cast the
 * argument and the receiver before making the call. Most kinds call a SessionViewModel method, or
 * reach into its lock controller, theme, terminal or shortcut repositories, settings store or
 * cache. Kind 11 instead expects a ThrottledQueue receiver and a TunnelChannel argument. The
 * constructors only pass reflection metadata to FunctionReferenceImpl, so the actual behaviour
 * rests entirely on kind.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionDispatcher extends FunctionReferenceImpl
        implements Function1 {

    /**
     * Selects the branch that invoke runs, and for the first constructor also the reflected name
     * and signature; a kind with no case of its own falls to the default branch.
     */
    public final byte kind;

    /**
     * Fixes arity 1, owner SessionViewModel and flags 0, and derives the name and signature from
     * the kind, so this constructor suits only kinds whose receiver is a SessionViewModel.
     */
    public ActionDispatcher(SessionViewModel sessionViewModel, byte kindValue) {
        super(1, sessionViewModel,
                SessionViewModel.class,
                functionName(kindValue),
                functionSignature(kindValue),
                0);

        kind = kindValue;
    }

    /**
     * This constructor does not fix the receiver type, so kind 11 can bind a ThrottledQueue instead
     * of a SessionViewModel.
     */
    public ActionDispatcher(int arity, Object boundReceiver, Class owner, String name, String signature, int flags,
            byte kindValue) {
        super(arity, boundReceiver, owner, name, signature, flags);

        kind = kindValue;
    }

    /**
     * Only kinds 5 to 10 get their own name; every other kind reports cancelRemoteOperation,
     * whatever invoke actually does for it.
     */
    private static String functionName(byte action) {
        switch (action) {
            case 5:
                return "pauseTransfer";

            case 6:
                return "resumeTransfer";

            case 7:
                return "cancelTransfer";

            case 8:
                return "retryTransfer";

            case 9:
                return "unlockWithPin";

            case 10:
                return "setAutomaticUpdateCheckEnabled";

            default:
                return "cancelRemoteOperation";
        }
    }

    /**
     * These are JVM method descriptors: (Ljava/lang/String;)V takes a String and returns void, and
     * (Z)V takes a boolean; each case matches the name chosen for the same kind.
     */
    private static String functionSignature(byte action) {
        switch (action) {
            case 5:
                return "pauseTransfer(Ljava/lang/String;)V";

            case 6:
                return "resumeTransfer(Ljava/lang/String;)V";

            case 7:
                return "cancelTransfer(Ljava/lang/String;)V";

            case 8:
                return "retryTransfer(Ljava/lang/String;)V";

            case 9:
                return "unlockWithPin(Ljava/lang/String;)V";

            case 10:
                return "setAutomaticUpdateCheckEnabled(Z)V";

            default:
                return "cancelRemoteOperation(Ljava/lang/String;)V";
        }
    }

    /**
     * The casts on value and receiver are unchecked against the kind, so an argument of the wrong
     * type throws ClassCastException. Every branch except a rejected shortcut configuration
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        // JSON building may throw checked exceptions; they are passed on unchanged
        try {
            switch (kind) {

                // Pause transfer
                case 5: {
                    String id = (String) value;
                    ((SessionViewModel) receiver).pauseTransfer(id);
                    return Unit.INSTANCE;
                }

                // Resume transfer
                case 6: {
                    String id = (String) value;
                    ((SessionViewModel) receiver).resumeTransfer(id);
                    return Unit.INSTANCE;
                }

                // Cancel transfer
                case 7: {
                    String id = (String) value;
                    ((SessionViewModel) receiver).cancelTransfer(id);
                    return Unit.INSTANCE;
                }

                // Retry transfer
                case 8: {
                    String id = (String) value;
                    ((SessionViewModel) receiver).retryTransfer(id);
                    return Unit.INSTANCE;
                }

                // Unlock with PIN, only while the lock is active
                case 9: {
                    String pin = (String) value;
                    AppLockController appLockController =
                            ((SessionViewModel) receiver).appLockController;
                    // When the app is not locked the PIN is ignored and nothing is verified.
                    if ((Boolean) appLockController.locked.getValue()) {
                        // verifyPin receives two callbacks on the same controller, told apart only
                        // by their byte tags 1 and 2.
                        appLockController.verifyPin(pin,
                                new AppLockCallback(appLockController, (byte) 1),
                                new AppLockCallback(appLockController, (byte) 2));
                    }
                    return Unit.INSTANCE;
                }

                // Automatic update check setting; nothing is applied here
                case 10: {
                    return Unit.INSTANCE;
                }

                // Drop an ended tunnel from its pool
                case 11: {
                    TunnelChannel e = (TunnelChannel) value;
                    ((ThrottledQueue) receiver).remove(e);
                    return Unit.INSTANCE;
                }

                // Disconnect session
                case 1: {
                    String id = (String) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    vm.disconnectSession(id);
                    return Unit.INSTANCE;
                }

                // Discard an authentication editor
                case 0: {
                    String key = (String) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    // The same key is dropped from all three stores together, so no preparation or
                    // prepared key stays behind for an editor that is gone.
                    vm.keyRepository.listening.remove(key);
                    vm.keyRepository.loading.remove(key);
                    vm.keyRepository.loadedKeys.remove(key);
                    return Unit.INSTANCE;
                }

                // Reorder hosts
                case 2: {
                    // The list is passed on unchecked; its element type is not verified here.
                    List order = (List) value;

                    SessionViewModel vm = (SessionViewModel) receiver;
                    vm.reorderHosts(order);

                    return Unit.INSTANCE;
                }

                // Move to first
                case 3: {
                    String idToMove = (String) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    Iterable<SessionRecord> allEntities =
                            (Iterable<SessionRecord>) vm.hosts.getValue();

                    // The int argument to ArrayList only sizes the initial capacity; the list
                    // still starts empty and is filled by the loop.
                    List<String> currentOrder = new ArrayList<>(
                            ChannelFactory.sizeOrDefault(allEntities, 10)
                    );

                    for (SessionRecord entity : allEntities) {
                        currentOrder.add(entity.id);
                    }

                    // Index 0 means the host is already first and -1 means it is not in the
                    // store; neither case reorders. For example, moving c in [a, b, c] gives [c,
                    // a, b].
                    int index = currentOrder.indexOf(idToMove);

                    if (index > 0) {
                        // Working on a copy leaves currentOrder unchanged while the new order is
                        // built.
                        List<String> newOrder = new ArrayList<>(currentOrder);

                        // index is a primitive int, so this calls List.remove(int) and removes by
                        // position, returning the moved id.
                        String item = newOrder.remove(index);
                        newOrder.add(0, item);

                        vm.reorderHosts(newOrder);
                    }

                    return Unit.INSTANCE;
                }

                // Cancel remote operation
                case 4: {
                    String id = (String) value;
                    ((SessionViewModel) receiver).cancelRemoteOperation(id);
                    return Unit.INSTANCE;
                }

                // Set or change the app PIN
                case 25: {
                    String pinString = (String) value;
                    ((SessionViewModel) receiver).appLockController.submitPin(pinString);
                    return Unit.INSTANCE;
                }

                // Enable or disable biometric unlock
                case 26: {
                    Unit kotlinId = Unit.INSTANCE;
                    boolean enabled = (Boolean) value;
                    AppLockController appLockController =
                            ((SessionViewModel) receiver).appLockController;
                    // While the controller is busy the request is dropped silently, with no state
                    // change and no message.
                    if (!(Boolean) appLockController.busy.getValue()) {
                        Object object;
                        // A failure to write the preference becomes a Result.Failure value, so it is
                        // reported below instead of escaping invoke.
                        try {
                            appLockController.prefsHolder.setBiometricUnlockEnabled(enabled);
                            // Unit stands for success, so the instanceof check below separates the
                            // two outcomes.
                            object = kotlinId;
                        } catch (Throwable t3) {
                            object = new Result.Failure(t3);
                        }
                        if (!(object instanceof Result.Failure)) {
                            // Turning biometrics off clears activeSession before refreshLockState
                            // runs, so the refresh never sees a session from the enabled state.
                            if (!enabled) {
                                appLockController.activeSession = null;
                            }
                            appLockController.refreshLockState();
                        }
                        // exceptionOrNull gives back the Throwable held by a Result.Failure and
                        // null for Unit, so only a failed write reaches the message below.
                        Throwable throwable = Results.exceptionOrNull(object);
                        if (throwable != null) {
                            // Any failure is reported with the same string resource and an empty
                            // argument list, whatever the cause.
                            appLockController.messenger.invoke(
                                    new ConnectionFailure(
                                            R.string.message_app_pin_required,
                                            ArraysKt.asListOf(new Object[0])
                                    )
                            );
                        }
                    }

                    return kotlinId;
                }

                // Set lock timeout
                case 27: {
                    Unit kotlinId = Unit.INSTANCE;
                    LockTimeout newValue = (LockTimeout) value;

                    SessionViewModel vm =
                            (SessionViewModel) receiver;
                    AppLockController appLockController =
                            vm.appLockController;

                    // As with the biometric switch, a busy controller makes this call a no-op.
                    if (!(Boolean) appLockController.busy.getValue()) {
                        Object object2;
                        try {
                            appLockController.prefsHolder.setLockTimeout(newValue);
                            object2 = kotlinId;
                        } catch (Throwable t) {
                            object2 = new Result.Failure(t);
                        }

                        // The lock state is refreshed only after a successful write, so a failed
                        // write leaves the current lock state as it is.
                        if (!(object2 instanceof Result.Failure)) {
                            appLockController.refreshLockState();
                        }

                        Throwable throwable =
                                Results.exceptionOrNull(object2);

                        if (throwable != null) {
                            appLockController.messenger.invoke(
                                    new ConnectionFailure(
                                            R.string.message_app_pin_required,
                                            ArraysKt.asListOf(new Object[0])
                                    )
                            );
                        }
                    }

                    return kotlinId;
                }

                // Set reauthentication
                case 28: {
                    ReauthMode newValue = (ReauthMode) value;
                    SessionViewModel
                            sessionViewModel =
                            (SessionViewModel) receiver;
                    AppLockController appLockController =
                            sessionViewModel.appLockController;
                    // Unlike kinds 26 and 27, there is no busy check or failure handling here;
                    // setReauthentication gets the value directly.
                    appLockController.setReauthentication(newValue);
                    return Unit.INSTANCE;
                }

                // Store theme mode
                case 22: {
                    ThemeMode newMode = (ThemeMode) value;
                    SessionViewModel viewModel =
                            (SessionViewModel) receiver;
                    PreferenceRepository manager =
                            viewModel.themeRepository;

                    MutableStateFlow current =
                            manager.state;

                    // The new mode is merged into a copy of the current settings. The
                    // dynamic-colour flag passed here is not the one stored, because
                    // state.dynamicColorEnabled is read back from the copy below.
                    ThemeSettings state = ThemeSettings.copy((ThemeSettings) current.getValue(), newMode, false, 2);
                    SharedPreferences.Editor editor =
                            manager.preferences.edit();

                    // Both keys are rewritten from the merged state, so the stored pair always
                    // matches the value pushed to the flow.
                    editor.putString(
                            "mode",
                            state.mode.id
                    );

                    editor.putBoolean("dynamic_color_enabled", state.dynamicColorEnabled);
                    editor.apply();

                    // The flow is updated after apply() has been queued, so observers see the same
                    // settings that were written.
                    current.setValue(state);

                    return Unit.INSTANCE;
                }

                // Store dynamic_color_enabled
                default: {
                    // Java matches case labels wherever default sits, so the cases listed after
                    // this block still run their own branches; only kinds without a label of their
                    // own arrive here.
                    boolean v = (boolean) value;
                    PreferenceRepository manager =
                            ((SessionViewModel) receiver).themeRepository;

                    PreferenceRepository manager2 =
                            manager;

                    MutableStateFlow current =
                            manager2.state;

                    // The mode is passed as null and the new flag as v, and the mode written below
                    // is read back from the merged copy; it mirrors the theme-mode branch.
                    ThemeSettings state = ThemeSettings.copy((ThemeSettings) current.getValue(), null, v, 1);
                    SharedPreferences.Editor editor =
                            manager2.preferences.edit();

                    editor.putString(
                            "mode",
                            state.mode.id
                    );

                    editor.putBoolean("dynamic_color_enabled", state.dynamicColorEnabled);
                    editor.apply();

                    current.setValue(state);

                    return Unit.INSTANCE;
                }

                // Store terminal type
                case 23: {
                    TerminalType value2 = (TerminalType) value;
                    SessionViewModel sessionViewModel =
                            (SessionViewModel) receiver;
                    PreferenceRepository manager =
                            sessionViewModel.terminalRepository;

                    // This branch and the integer branches below hand a change object to the
                    // repository's own update method instead of writing preferences here.
                    manager.updateConnectionSettings(new ValueFunction(value2, (byte) 24));
                    return Unit.INSTANCE;
                }

                // Store the Del key mode
                case 17: {
                    DelKeyMode delKeyMode = (DelKeyMode) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    TerminalSettingsStore queue = vm.preferenceStore;
                    // SwitchFunction wraps the chosen enum value with tag 26; the store applies
                    // the change, so nothing is persisted in this class.
                    queue.update(new SwitchFunction(delKeyMode, (byte) 26));

                    return Unit.INSTANCE;
                }

                // Store the right Alt mode
                case 16: {
                    RightAltMode rightAltMode = (RightAltMode) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    TerminalSettingsStore queue = vm.preferenceStore;
                    queue.update(new SwitchFunction(rightAltMode, (byte) 25));

                    return Unit.INSTANCE;
                }

                // Validate and store the terminal shortcut configuration as JSON
                case 15: {
                    FontState newKeys = (FontState) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    PreferenceRepository manager = vm.shortcutRepository;
                    List items = newKeys.items;
                    // A configuration is accepted only with at most 32 items and only if
                    // normalizing it changes nothing; anything else throws through
                    // Preconditions.invalidArgument.
                    if (items.size() <= 32 && newKeys.normalized().equals(newKeys)) {
                        SharedPreferences.Editor editor = manager.preferences.edit();
                        List defaults = ShortcutConfigs.defaults;
                        if (items.size() <= 32 && newKeys.normalized().equals(newKeys)) {
                            // The serialized form is an object with schemaVersion 1, rowCount and
                            // an items array, and this whole tree is stored under the single key
                            // config.
                            JSONObject root = new JSONObject().put("schemaVersion", 1).put("rowCount", newKeys.rowCount);
                            JSONArray itemsJson = new JSONArray();
                            for (TerminalShortcutItem item : (List<TerminalShortcutItem>) items) {
                                JSONObject itemJson = new JSONObject().put("id", item.id).put("visible", item.visible);
                                Object label = item.labelOverride;
                                // A missing label override is written as JSON null, so the label
                                // key is present in every item.
                                if (label == null) {
                                    label = JSONObject.NULL;
                                }
                                JSONObject labeledJson = itemJson.put("label", label);
                                ShortcutAction action = item.action;
                                JSONObject actionJson;
                                // Each action type becomes an object tagged by type: paste,
                                // modifier, text, special or chord, with the fields for that type.
                                if (Objects2.areEqual(action, PasteAction.INSTANCE)) {
                                    actionJson = new JSONObject().put("type", "paste");
                                } else if (action instanceof ModifierAction) {
                                    actionJson = new JSONObject().put("type", "modifier")
                                            .put("modifier", ((ModifierAction) action).modifier.key);
                                } else if (action instanceof TextValue) {
                                    actionJson = new JSONObject().put("type", "text")
                                            .put("value", ((TextValue) action).value);
                                } else if (!(action instanceof SpecialKeyAction)) {
                                    // An action of none of the known types reaches
                                    // noBranchMatched, and the branch returns null without writing
                                    // anything.
                                    if (!(action instanceof KeyChord)) {
                                        MatchErrors.noBranchMatched();
                                        return null;
                                    }
                                    JSONObject chordJson = new JSONObject().put("type", "chord");
                                    JSONArray modifiersJson = new JSONArray();
                                    KeyChord chord = (KeyChord) action;
                                    Set selected = chord.modifiers;
                                    // Keep the modifiers in their declared order
                                    ArrayList ordered = new ArrayList<>();
                                    // Walking SortableItem.entries instead of the set puts the
                                    // modifiers in enum order, so the same set always gives the
                                    // same JSON array whatever order the set iterates in.
                                    for (Object modifier : SortableItem.entries) {
                                        if (selected.contains((SortableItem) modifier)) {
                                            ordered.add(modifier);
                                        }
                                    }
                                    int size = ordered.size();
                                    int position = 0;
                                    while (position < size) {
                                        Object modifier = ordered.get(position);
                                        position++;
                                        modifiersJson.put(((SortableItem) modifier).key);
                                    }
                                    JSONObject withModifiers = chordJson.put("modifiers", modifiersJson);
                                    ChordKey chordKey = chord.key;
                                    JSONObject keyJson;
                                    // A chord key is either a single character written as a
                                    // one-character string, or a special key written by its key
                                    // string; any other key type reaches noBranchMatched.
                                    if (chordKey instanceof CharacterKey) {
                                        keyJson = new JSONObject().put("type", "character")
                                                .put("value", String.valueOf(((CharacterKey) chordKey).character));
                                    } else {
                                        if (!(chordKey instanceof SpecialChordKey)) {
                                            MatchErrors.noBranchMatched();
                                            return null;
                                        }
                                        keyJson = new JSONObject().put("type", "special")
                                                .put("value", ((SpecialChordKey) chordKey).special.key);
                                    }
                                    actionJson = withModifiers.put("key", keyJson);
                                } else {
                                    actionJson = new JSONObject().put("type", "special")
                                            .put("key", ((SpecialKeyAction) action).special.key);
                                }
                                JSONObject entryJson = labeledJson.put("action", actionJson);
                                itemsJson.put(entryJson);
                            }
                            // Nothing is put into the editor until every item has been serialized,
                            // so an exception part-way through stores no partial config.
                            String json = root.put("items", itemsJson).toString();
                            editor.putString("config", json);
                            editor.apply();
                            MutableStateFlow current = manager.state;
                            // The in-memory state is set to the exact object that was validated
                            // and stored, not to a reparsed copy.
                            current.setValue(newKeys);
                            return Unit.INSTANCE;
                        }
                        // invalidArgument is expected to throw, so the return null after it does
                        // not run on this path.
                        Preconditions.invalidArgument("Terminal shortcut configuration is invalid.");
                    } else {
                        Preconditions.invalidArgument("Terminal shortcut configuration is invalid.");
                    }
                    return null;
                }

                // Store the cache limit and shrink the memory cache to it
                case 24: {
                    int value2 = ((Number) value).intValue();
                    SessionViewModel vm = (SessionViewModel) receiver;
                    AppContainer container = vm.container;
                    CacheSettings cacheSettings = container.cacheSettings;
                    List presets = CacheSettings.presets;
                    // Limits below 16 or at 1025 and above fall back to 64; for example 2048
                    // becomes 64 while 512 is kept.
                    if (16 > value2 || value2 >= 1025) {
                        value2 = 64;
                    }
                    SharedPreferences.Editor editor = cacheSettings.preferences.edit();
                    editor.putInt("cache_limit_mib", value2);
                    editor.apply();
                    MutableStateFlow limit = cacheSettings.cacheLimit;
                    Integer boxedLimit = value2;
                    limit.setValue(boxedLimit);
                    MemoryCache cache = container.memoryCache;
                    // MiB to bytes
                    long maxBytes = ((Number) container.cacheSettings.cacheLimit.getValue()).longValue() << 20;
                    // The new maximum, the eviction and the flush all happen under the cache's own
                    // lock, so no other holder of that lock sees the new limit before eviction has
                    // run.
                    synchronized (cache.lock) {
                        cache.maxSizeBytes = maxBytes;
                        // The loop stops once the cache fits or once evictOne reports it could
                        // not remove anything.
                        while (cache.cached.size() + cache.inFlight > cache.capacity() && cache.evictOne()) {}
                        // flush and notifyChanged run only after eviction has finished, and still
                        // inside the lock.
                        cache.flush();
                        cache.notifyChanged();
                    }

                    return Unit.INSTANCE;
                }

                // Store whether Ctrl+Enter sends a line feed
                case 18: {
                    boolean v = (boolean) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    TerminalSettingsStore queue = vm.preferenceStore;
                    // The boolean settings share one change class; the byte tag is the only
                    // difference between this branch and kinds 12 and 13.
                    queue.update(new BooleanSettingChange((byte) 3, v));

                    return Unit.INSTANCE;
                }

                // Store the largest pinch-zoom scale
                case 14: {
                    float scale = ((Number) value).floatValue();
                    SessionViewModel vm = (SessionViewModel) receiver;
                    TerminalSettingsStore queue = vm.preferenceStore;
                    // The scale is passed through unclamped; any range check is left to the store.
                    queue.update(new FloatSettingChange(scale));

                    return Unit.INSTANCE;
                }

                // Store whether the screen stays on
                case 13: {
                    boolean v = (boolean) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    TerminalSettingsStore queue = vm.preferenceStore;
                    queue.update(new BooleanSettingChange((byte) 2, v));

                    return Unit.INSTANCE;
                }

                // Store whether URLs are detected
                case 12: {
                    boolean v = (boolean) value;
                    SessionViewModel vm = (SessionViewModel) receiver;
                    TerminalSettingsStore queue = vm.preferenceStore;
                    queue.update(new BooleanSettingChange((byte) 4, v));

                    return Unit.INSTANCE;
                }
                // Store integer setting
                case 20: {
                    // Kinds 19, 20 and 21 build the same IntSettingChange and differ only in the
                    // byte tag.
                    int newBits = ((Number) value).intValue();
                    PreferenceRepository manager = ((SessionViewModel) receiver).terminalRepository;
                    manager.updateConnectionSettings(new IntSettingChange((byte) 0, newBits));
                    return Unit.INSTANCE;
                }
                // Store integer setting
                case 21: {
                    int seed = ((Number) value).intValue();
                    PreferenceRepository manager = ((SessionViewModel) receiver).terminalRepository;
                    manager.updateConnectionSettings(new IntSettingChange((byte) 2, seed));
                    return Unit.INSTANCE;
                }
                // Store integer setting
                case 19: {
                    int rate = ((Number) value).intValue();
                    PreferenceRepository manager = ((SessionViewModel) receiver).terminalRepository;
                    manager.updateConnectionSettings(new IntSettingChange((byte) 1, rate));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw in front of the call only tells the
            // compiler this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Type erasure turns the cast to T into a no-op, so the original Throwable, checked ones
     * included, is rethrown without wrapping or a throws clause on invoke.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
