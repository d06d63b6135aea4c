/*
 * Runs one of many actions for a single Function1 call, chosen by the opcode byte fixed at
 * construction: vault sync steps, terminal and preference settings on a session view model, stream
 * selection, message forwarding, starting the foreground session service, parsing mosh connect
 * text, classifying connection errors, and handling hardware key events for a text editor. invoke
 * casts the bound receiver and the input separately in each branch, so every instance must be
 * built with a receiver and input whose types match its opcode. Most branches return Unit. The
 * validating branches return null when they reject input, and the error and key branches return a
 * Boolean.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.io.IOException;
import java.net.BindException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import website.sung.mangossh.session.SessionForegroundService;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;
import kotlin.text.Regex;
import androidx.lifecycle.ViewModelKt;

/**
 * One function object serves many bound references. opcode picks the branch, and each branch casts
 * the receiver and input to the types it expects. A mismatch fails with ClassCastException.
 */
public final class ActionHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch in invoke: values 0 through 23 each have a case, and any other value goes
     * to the key-event handler.
     */
    public final byte opcode;

    /**
     * The receiver passed up to FunctionReferenceImpl becomes the target that invoke reads back
     * from the inherited receiver field.
     */
    public ActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object input) {
        byte selector = this.opcode;
        SyncOptions options = SyncOptions.SAVING;
        // These are the returns when a branch rejects or ignores its input: false for the Boolean
        // branches, null for the validating ones.
        boolean result = false;
        Object result2 = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (selector) {
            case 0: {
                ((VaultSyncManager) target).commit((ImportDecision) input);
                return unit;
            }
            case 1: {
                ((VaultSyncManager) target).confirmUpload((String) input);
                return unit;
            }
            case 2: {
                ((VaultSyncManager) target).listHistory((Boolean) input);
                return unit;
            }
            case 3: {
                ((VaultSyncManager) target).forget((Boolean) input);
                return unit;
            }
            case 4: {
                // A null uri drops the prepared export instead of writing it.
                ((VaultSyncManager) target).writeExport((Uri) input);
                return unit;
            }
            // This updates only the settings store; unlike the theme and colour branches, it does
            // not push the appearance to settingsSink.
            case 5: {
                TerminalFont mode = (TerminalFont) input;
                SessionViewModel viewModel = (SessionViewModel) target;
                TerminalSettingsStore store = viewModel.settingsStore;
                store.update(new SwitchFunction(mode, (byte) 23));
                return unit;
            }
            case 6: {
                String text = (String) input;
                SessionViewModel viewModel = (SessionViewModel) target;
                i32.w(ViewModelKt.getViewModelScope(viewModel), null, null, new TaskContinuation(viewModel, text, null, (byte) 24), 3);
                return unit;
            }
            case 7: {
                boolean enabled = ((Boolean) input).booleanValue();
                SessionViewModel viewModel = (SessionViewModel) target;
                viewModel.tsnetDeviceBrowsing.setValue(Boolean.valueOf(enabled));
                // A snapshot task starts only when browsing is switched on and tsnetSnapshotJob
                // holds nothing. Repeated true inputs start nothing more while a job is recorded,
                // and false only updates the flag.
                if (enabled && viewModel.tsnetSnapshotJob.getValue() == null) {
                    i32.w(ViewModelKt.getViewModelScope(viewModel), null, null, new TaskContinuation(viewModel, null, (byte) 26), 3);
                }
                return unit;
            }
            case 8: {
                SessionViewModel viewModel = (SessionViewModel) target;
                int newValue = ((Number) input).intValue();
                TerminalSettingsStore store = viewModel.settingsStore;
                // Sizes 8 through 24 inclusive are accepted. For example, 24 is stored and sets
                // layoutSignal, while 25 or 7 is logged and the branch returns null.
                if (8 <= newValue && newValue < 25) {
                    store.update(new IntSetting((byte) 5, newValue));
                    viewModel.layoutSignal.setValue(mr0.f);
                    result2 = unit;
                } else {
                    Logger3.error("Terminal font size is outside the supported range.");
                }
                return result2;
            }
            case 9: {
                ((Boolean) input).booleanValue();
                SessionViewModel viewModel = (SessionViewModel) target;
                // Only forces the Boolean unboxing and a non-null updater; no state changes.
                viewModel.updater.getClass();
                return unit;
            }
            case 10: {
                TerminalTheme theme = (TerminalTheme) input;
                SessionViewModel viewModel = (SessionViewModel) target;
                TerminalSettingsStore store = viewModel.settingsStore;
                // CUSTOM is refused here; custom palettes come through opcode 11, which validates
                // them first.
                if (theme != TerminalTheme.CUSTOM) {
                    store.update(new SwitchFunction(theme, (byte) 22));
                    // After the update, the store's whole current appearance is read back and
                    // applied, so the sink gets the merged state, not just the new theme.
                    viewModel.settingsSink.apply((TerminalAppearance) store.state.getValue());
                    result2 = unit;
                } else {
                    Logger3.error("Use setCustomColors for custom themes.");
                }
                return result2;
            }
            case 11: {
                CustomColors colors = (CustomColors) input;
                SessionViewModel viewModel = (SessionViewModel) target;
                TerminalSettingsStore store = viewModel.settingsStore;
                // Invalid colours leave the store and sink untouched, and the branch returns null.
                if (CustomColors.isValid(colors)) {
                    store.update(new SwitchFunction(colors, (byte) 24));
                    viewModel.settingsSink.apply((TerminalAppearance) store.state.getValue());
                    result2 = unit;
                } else {
                    Logger3.error("Terminal custom colors are invalid.");
                }
                return result2;
            }
            case 12: {
                int newValue = ((Number) input).intValue();
                ((SessionViewModel) target).preferenceStore.update(new IntSetting((byte) 6, newValue));
                return unit;
            }
            case 13: {
                boolean enabled = (Boolean) input;
                ((SessionViewModel) target).preferenceStore.update(new BooleanSettingChange((byte) 5, enabled));
                return unit;
            }
            case 14: {
                StreamKey streamKey = (StreamKey) input;
                SessionViewModel viewModel = (SessionViewModel) target;
                viewModel.selectedStream.setValue(streamKey);
                return unit;
            }
            case 15: {
                // This has the same effect as opcode 14.
                StreamKey streamKey = (StreamKey) input;
                SessionViewModel viewModel = (SessionViewModel) target;
                viewModel.selectedStream.setValue(streamKey);
                return unit;
            }
            case 16: {
                Context context = (Context) input;
                // startForegroundService, unlike startService, needs Android API 26 or later.
                Intent intent = new Intent(context, SessionForegroundService.class);
                context.startForegroundService(intent);
                return unit;
            }
            case 17: {
                // The trimmed text must fully match connectPattern: group 1 is the port and group
                // 2 a base64 key. The branch returns MoshConnectInfo when both pass, otherwise
                // null.
                String text = (String) input;
                Regex connectPattern = MoshConnectPatterns.connectPattern;
                String trimmed = StringUtils.trimmed(text).toString();
                Matcher matcher = connectPattern.toPattern().matcher(trimmed);
                MatchResultImpl match = !matcher.matches() ? null : new MatchResultImpl(matcher, trimmed);
                if (match != null) {
                    Integer port = NumberParser.parseIntOrNull((String) ((MatchGroups) match.getMatches()).get(1));
                    if (port != null) {
                        int portValue = port.intValue();
                        // Only ports 1 through 65535 survive. For example, "60001" is kept, while
                        // "0" or "70000" becomes null and the branch returns null.
                        if (!(1 <= portValue && portValue < 65536)) {
                            port = null;
                        }
                        if (port != null) {
                            int validPort = port;
                            String key = (String) ((MatchGroups) match.getMatches()).get(2);
                            Object decoded;
                            // Malformed base64 throws here. The throwable is wrapped in
                            // ResultImpl, which maps to null below, so bad keys yield null instead
                            // of escaping invoke.
                            try {
                                decoded = Base64.getDecoder().decode(key);
                            } catch (Throwable e) {
                                decoded = new ResultImpl(e);
                            }
                            byte[] keyBytes = (byte[]) (decoded instanceof ResultImpl ? null : decoded);
                            if (keyBytes != null) {
                                // The key must decode to 16 bytes; the decoded copy is wiped right away.
                                boolean validLength = keyBytes.length == 16;
                                Arrays.fill(keyBytes, 0, keyBytes.length, (byte) 0);
                                if (validLength) {
                                    // The info holds the base64 text as chars, not the decoded
                                    // bytes, which are already zeroed.
                                    result2 = new MoshConnectInfo(validPort, Objects.requireNonNull(key.toCharArray()));
                                }
                            }
                        }
                    }
                }
                return result2;
            }
            case 18: {
                String text = (String) input;
                StreamRepository repository = (StreamRepository) target;
                // Opcodes 18, 20 and 21 all forward the string to StreamRepository.onMessage.
                repository.onMessage(text);
                return unit;
            }
            case 19: {
                // An SshConnectException counts only at the CONNECT, CLOSED or KEEPALIVE stage.
                // Any other IOException counts, and everything else returns false.
                Throwable error = (Throwable) input;
                if (error instanceof SshConnectException) {
                    result = CollectionUtils.asSet(new ConnectionStage[]{ConnectionStage.CONNECT, ConnectionStage.CLOSED, ConnectionStage.KEEPALIVE}).contains(((SshConnectException) error).getStage());
                } else if (!(error instanceof BindException) && (error instanceof IOException)) {
                    result = true;
                }
                return Boolean.valueOf(result);
            }
            case 20: {
                String message = (String) input;
                StreamRepository repository = (StreamRepository) target;
                repository.onMessage(message);
                return unit;
            }
            case 21: {
                String message = (String) input;
                StreamRepository repository = (StreamRepository) target;
                repository.onMessage(message);
                return unit;
            }
            case 22: {
                long chunkSize = ((TimeValue) input).value;
                GestureNode node = (GestureNode) target;
                // When the node has no SuspendInvoker under InvokerKey.KEY, nothing is launched
                // and the value is dropped.
                SuspendInvoker invoker = (SuspendInvoker) ChannelFactory.find(node, InvokerKey.KEY);
                if (invoker != null) {
                    ChunkTask chunk = new ChunkTask(node, chunkSize);
                    i32.w(node.scope(), null, null, new StateCollectCoroutine(node, chunkSize, invoker, chunk, null), 3);
                }
                return unit;
            }
            case 23: {
                Function1 callback = (Function1) input;
                CallbackStore store = (CallbackStore) target;
                // The callback is added to the store's registry; the call only records it.
                store.registry.register(callback);
                return unit;
            }
            default: {
                CommitText comp;
                // A key-down whose unicode char is printable becomes a one-code-point CommitText.
                // Other events of type 2 are looked up in the default command mapping. The Boolean
                // tells whether the event was consumed.
                KeyEvent event = ((KeyInput) input).event;
                TextKeyHandler handler = (TextKeyHandler) target;
                SelectionHolder focusState = handler.selectionHolder;
                boolean canType = handler.editable;
                // Action 0 is KeyEvent.ACTION_DOWN. Keys without a character report unicode 0,
                // which isISOControl treats as a control char, so they take the command path.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyState state = handler.deadKeys;
                    state.getClass();
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    // A flagged character is a dead key: remember it and combine it with the next one.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // Clearing the flag bit keeps only the accent; for example, 0x80000060
                        // stores 0x60 in pending.
                        state.pending = unicodeChar & Integer.MAX_VALUE;
                        codePoint = null;
                    } else {
                        Integer dead = state.pending;
                        if (dead != null) {
                            state.pending = null;
                            // getDeadChar returns 0 when the accent and the key have no combined
                            // form. In that case the plain key is typed and the pending accent is
                            // dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(dead.intValue(), unicodeChar);
                            Integer combined = deadChar == 0 ? null : Integer.valueOf(deadChar);
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }

                    if (codePoint != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.appendCodePoint(codePoint.intValue());
                        comp = new CommitText(stringBuilder.toString(), 1);
                    } else {
                        comp = null;
                    }
                } else {
                    comp = null;
                }
                if (comp != null) {
                    // A read-only editor commits nothing, and result stays false so the key is not
                    // consumed.
                    if (canType) {
                        handler.applyCommands(ListWrappers.wrapInList(comp));
                        // The anchor is cleared only after a successful commit.
                        focusState.anchor = null;
                        result = true;
                    }
                } else if (ByteUtil.eventType(event) == 2) {
                    final EditCommand command = StateFlowFactory.DEFAULT_MAPPING.lookup(event);
                    // In a read-only editor, commands that change text are skipped, while commands
                    // with modifiesText false still run.
                    if (command != null && (!command.modifiesText || canType)) {
                        final Ref.BooleanRef handled = new Ref.BooleanRef();
                        handled.element = true;
                        final KeyCommandRunner runner = new KeyCommandRunner(command, handler, handled, (byte) 4);
                        EditorValue initialState = handler.value;
                        // The runner edits this draft, built from the current value, mapping,
                        // layout and selection holder, rather than the live value.
                        final EditDraft draftState = new EditDraft(initialState, handler.mapping, handler.textLayout.current(), focusState);
                        runner.h(draftState);
                        // onValueChange fires only when the text or the selection actually differs
                        // from the value before the command.
                        if (!(TextRange.same(draftState.selection, initialState.selection) && Strings.isEqual(draftState.text, initialState.text))) {
                            handler.onValueChange.h(EditorValue.copyWith(initialState, draftState.text, draftState.selection, 4));
                        }
                        // This flag is set for every command that ran, even when the value did not
                        // change.
                        handler.inputState.changed = true;
                        // handled.element starts true; the result is whatever it holds after the runner
                        // finishes.
                        result = handled.element;
                    }
                }
                return Boolean.valueOf(result);
            }
        }
    }
}
