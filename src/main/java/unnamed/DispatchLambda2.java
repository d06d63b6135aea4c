/*
 * Zero-argument callback that runs one of many unrelated small actions: the opcode picks a case,
 * and first and second are cast to whatever that case needs. Action cases return Unit. Other cases
 * compute a value, such as a Boolean send result, a state object or a PackedOffset for selection
 * handles, and the PackedOffset falls back to the unspecified offset whenever an input is missing.
 * Each opcode must be paired with arguments of the types its case casts to, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.connectbot.terminal.TerminalNative;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function0 {
    public final byte opcode;
    public final Object first;
    public final Object second;

    public DispatchLambda2(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte opcode = this.opcode;
        // Both packed halves hold a NaN float, marking an unspecified offset.
        long offset = 9205357640488583168L;
        switch (opcode) {
            case 0: {
                SocketChannel2 socketChannel2 = (SocketChannel2) this.first;
                Resource resource = (Resource) this.second;
                socketChannel2.close();
                resource.close();
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 snapshotRequester = (Function2) this.first;
                MutableValue state = (MutableValue) this.second;
                // The flag is cleared before the requester runs, so the state already reads false
                // during the call.
                state.setValue(Boolean.valueOf(false));
                snapshotRequester.invoke(null, Boolean.valueOf(true));
                return Unit.INSTANCE;
            }
            case 2: {
                AuthLockActions authLockActions = (AuthLockActions) this.first;
                MutableValue state = (MutableValue) this.second;
                // Same ordering: the state is false before onUnlock is invoked.
                state.setValue(Boolean.valueOf(false));
                authLockActions.onUnlock.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                ValueHolder valueHolder = (ValueHolder) this.first;
                StoredValue storedValue = (StoredValue) this.second;
                // Replaces the holder's value with a fresh state object for the stored value,
                // using the default equality policy.
                valueHolder.value = ChannelFactory.createState(storedValue, EqualityPolicy.DEFAULT);
                return Unit.INSTANCE;
            }
            case 4: {
                TextSelectionManager selectionManager = (TextSelectionManager) this.first;
                MutableValue state = (MutableValue) this.second;
                long value = ((PackedIntPair) state.getValue()).packed;
                Selection intersectingRange = selectionManager.selection();
                // Without a selection no handle is examined and the unspecified offset is
                // returned.
                if (intersectingRange != null) {
                    Handle anchorHandle = selectionManager.draggingHandle();
                    // A null handle maps to -1; otherwise the ordinal is translated through the
                    // switch-map table. -1 keeps the unspecified offset, 1 and 2 resolve from the
                    // start or end anchor, and 3 is rejected because the container has no cursor.
                    switch (anchorHandle == null ? -1 : SelectionManagerMappings.$SwitchMap$unnamed$Handle[anchorHandle.ordinal()]) {
                        case -1:
                            break;
                        case 1:
                            offset = Closer.handlePosition(selectionManager, value, intersectingRange.start);
                            break;
                        case 2:
                            offset = Closer.handlePosition(selectionManager, value, intersectingRange.end);
                            break;
                        case 3:
                            Preconditions2.throwIllegalState("SelectionContainer does not support cursor");
                            return null;
                        default:
                            FailureReporter.noMatchingBranch();
                            return null;
                    }
                }
                // offset still holds the unspecified value unless a start or end handle resolved
                // it.
                return new PackedOffset(offset);
            }
            case 5: {
                QueuedClient client = (QueuedClient) this.first;
                ByteBuffer buffer = (ByteBuffer) this.second;
                // trySend reports rejection with a SendFailure result, so true means the sink
                // accepted the buffer.
                return Boolean.valueOf(!(client.bufferSink.trySend(buffer) instanceof SendFailure));
            }
            case 6: {
                QueuedClient client = (QueuedClient) this.first;
                byte[] bytes = (byte[]) this.second;
                // The same check for the byte-array sink.
                return Boolean.valueOf(!(client.byteSink.trySend(bytes) instanceof SendFailure));
            }
            case 7: {
                ClosableSession cacheSession = (ClosableSession) this.first;
                CoroutineScope configKey = (CoroutineScope) this.second;
                // The session is closed at once, then a coroutine is started in the given scope
                // under a SupervisorJob, with CloseOnCompleteLambda for the same session.
                cacheSession.close();
                DispatcherContext dispatcher = DispatcherDefaults.DEFAULT;
                ComposeUtilsKt.createLazyOrEagerDefault(configKey, SupervisorJob.INSTANCE, null, new CloseOnCompleteLambda(cacheSession, null, (byte) 0), 2);
                return Unit.INSTANCE;
            }
            case 8:
                ((Function1) this.first).invoke((Outcome) this.second);
                return Unit.INSTANCE;
            case 9: {
                ChannelStateBase channelStateBase = (ChannelStateBase) this.first;
                ChannelLock channelImpl = (ChannelLock) this.second;
                // Only LOCAL_COMMAND parsing consults the lock function; every other mode yields
                // true.
                return Boolean.valueOf(!(channelStateBase.parseMode == ParseMode.LOCAL_COMMAND) || ((Boolean) ((Function0) channelImpl.lock).invoke()).booleanValue());
            }
            case 10: {
                final Function1 channelImpl2 = (Function1) this.first;
                ArrayList profileResult = (ArrayList) this.second;
                channelImpl2.invoke(profileResult);
                return Unit.INSTANCE;
            }
            case 11: {
                LoginResult loginResult = (LoginResult) this.first;
                Function1 listener = (Function1) this.second;
                // A null login result is dropped without notifying the listener.
                if (loginResult != null) {
                    listener.invoke(loginResult);
                }
                return Unit.INSTANCE;
            }
            case 12:
                ((org.connectbot.terminal.a) this.first).onKeyboardInput((byte[]) this.second);
                return Unit.INSTANCE;
            case 13: {
                org.connectbot.terminal.a terminal = (org.connectbot.terminal.a) this.first;
                Function0 task = (Function0) this.second;
                // The check of n and the task run under the same monitor, so n cannot change
                // between them for code that also locks v.
                synchronized (terminal.v) {
                    if (!terminal.n) {
                        task.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                org.connectbot.terminal.a terminal = (org.connectbot.terminal.a) this.first;
                String str = (String) this.second;
                TerminalNative terminalNative = terminal.o();
                // The string is encoded with Charsets.DEFAULT before it is handed to the native
                // object.
                byte[] bytes = str.getBytes(Charsets.DEFAULT);
                bytes.getClass();
                terminalNative.e(bytes);
                return Unit.INSTANCE;
            }
            // Binds the screen's snapshot listener to the controller's onSnapshotChanged,
            // replacing any previous listener.
            case 15:
                ((TerminalScreen) this.first).snapshotListener = new RemoteBrowserSuspendLambda(2, (SelectionController) this.second, SelectionController.class, "onSnapshotChanged", "onSnapshotChanged$termlib(Lorg/connectbot/terminal/TerminalSnapshot;Lorg/connectbot/terminal/TerminalSnapshot;)V", 0, (byte) 29);
                return Unit.INSTANCE;
            case 16: {
                final GlyphAwarePaint paint = (GlyphAwarePaint) this.first;
                final MutableValue state2 = (MutableValue) this.second;
                state2.setValue(paint);
                return Unit.INSTANCE;
            }
            case 17: {
                final SelectionController selectionController = (SelectionController) this.first;
                final MutableValue state3 = (MutableValue) this.second;
                // The controller is reset before the state flag is cleared.
                selectionController.reset();
                state3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 18: {
                TerminalScreen terminalScreen = (TerminalScreen) this.first;
                SelectAllState selectAllCallback = (SelectAllState) this.second;
                Boolean canSelectAll = (Boolean) selectAllCallback.enabled.getValue();
                // Fails fast if the select-all enabled state holds null, rather than passing null
                // into the CipherSpec.
                Objects.requireNonNull(canSelectAll);
                return new CipherSpec(terminalScreen.getBuffer(), terminalScreen.getScrollOffset(), canSelectAll);
            }
            case 19: {
                // Looks up the holder's key and returns whatever the resolver gives back.
                Object resolved = ((Resolver) this.first).resolve(((KeyHolder) this.second).key);
                return resolved;
            }
            case 20: {
                // The function maps the shortcut item to a Function0, which is returned rather
                // than run.
                Object channelImpl3 = (Function0) ((Function1) this.first).invoke((TerminalShortcutItem) this.second);
                return channelImpl3;
            }
            case 21: {
                ShortcutList shortcutList = (ShortcutList) this.first;
                FloatValue floatValue = (FloatValue) this.second;
                // The list is cleared before the defaults are added, so it ends up holding exactly
                // the default bindings rather than a merge.
                shortcutList.clear();
                shortcutList.addAll(TextResources.defaultKeyBindings().items);
                floatValue.set(2);
                return Unit.INSTANCE;
            }
            case 22: {
                final ColorOption textFieldState = (ColorOption) this.first;
                final MutableValue state4 = (MutableValue) this.second;
                // Stores the chosen option as the current state value; case 23 does the same for a
                // style option.
                state4.setValue(textFieldState);
                return Unit.INSTANCE;
            }
            case 23: {
                final StyleOption textFieldState2 = (StyleOption) this.first;
                final MutableValue state5 = (MutableValue) this.second;
                state5.setValue(textFieldState2);
                return Unit.INSTANCE;
            }
            case 24: {
                Context context = (Context) this.first;
                TextClassification textClassification = (TextClassification) this.second;
                CharSequence text = textClassification.getText();
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so different texts usually map to separate PendingIntents.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                ErrorMessages.send(pendingIntent);
                return Unit.INSTANCE;
            }
            case 25:
                // Launches the wrapped Function1 as a coroutine in the given scope with
                // UNDISPATCHED start.
                ComposeUtilsKt.createLazyOrEagerDefault((CoroutineScope) this.first, null, StartMode.UNDISPATCHED, new DelegatingCoroutine((Function1) this.second, null, (byte) 2), 1);
                return Unit.INSTANCE;
            case 26: {
                TextFieldSelectionManager textDelegate = (TextFieldSelectionManager) this.first;
                long max = ((PackedIntPair) ((MutableValue) this.second).getValue()).packed;
                PackedOffset cachedHitOffset = textDelegate.dragPosition();
                // Each missing piece below leaves the unspecified offset: drag position, non-empty
                // text, dragging handle, layout state, layout result or layout text.
                if (cachedHitOffset != null) {
                    long value8 = cachedHitOffset.packed;
                    AnnotatedText annotatedString = textDelegate.transformedText();
                    if (annotatedString != null && annotatedString.text.length() != 0) {
                        Handle anchorHandle = (Handle) textDelegate.draggingHandle.getValue();
                        int handleCase = anchorHandle == null ? -1 : TextSelectionManagerMappings.$SwitchMap$unnamed$Handle[anchorHandle.ordinal()];
                        if (handleCase != -1) {
                            long selectionEdge;
                            // Handle cases 1 and 2 anchor on the selection start and case 3 on its
                            // end; anything else is reported as unmatched.
                            if (handleCase != 1 && handleCase != 2) {
                                if (handleCase != 3) {
                                    FailureReporter.noMatchingBranch();
                                    return null;
                                }
                                long selection = textDelegate.currentValue().selection;
                                int empty = TextRanges.EMPTY;
                                // The end offset sits in the low 32 bits.
                                selectionEdge = selection & 0xffffffffL;
                            } else {
                                long selection = textDelegate.currentValue().selection;
                                int empty = TextRanges.EMPTY;
                                // The start offset sits in the high 32 bits.
                                selectionEdge = selection >> 32;
                            }
                            // Narrowing to int keeps the low 32 bits, which hold the chosen edge
                            // offset in both branches.
                            int originalOffset = (int) selectionEdge;
                            TextLayoutState layoutState = textDelegate.layoutState;
                            if (layoutState != null) {
                                TextLayout textLayout = layoutState.layoutResult();
                                if (textLayout != null) {
                                    TextLayoutState layoutState2 = textDelegate.layoutState;
                                    if (layoutState2 != null) {
                                        AnnotatedText layoutText = layoutState2.textDelegate.text;
                                        if (layoutText != null) {
                                            // The anchor offset is mapped into transformed text
                                            // and clamped to [0, length]; for example, a mapped
                                            // offset of 12 in a 10-character text becomes 10.
                                            int k = MathUtils.clampInt(textDelegate.offsetMapping.toTransformed(originalOffset), 0, layoutText.text.length());
                                            // The high 32 bits of the local drag position hold the
                                            // x coordinate as float bits.
                                            float intBitsToFloat = Float.intBitsToFloat((int) (textLayout.toLocal(value8) >> 32));
                                            LayoutResult layoutResult = textLayout.result;
                                            Paragraphs paragraphs = layoutResult.paragraphs;
                                            int line = paragraphs.lineForOffset(k);
                                            float left = layoutResult.lineLeft(line);
                                            float right = layoutResult.lineRight(line);
                                            // min and max put the line edges in order, so the
                                            // clamp works whichever edge is smaller.
                                            float clampedX = MathUtils.clampFloat(intBitsToFloat, Math.min(left, right), Math.max(left, right));
                                            if (PackedIntPair.areEqual(max, 0L) || !(Math.abs(intBitsToFloat - clampedX) > ((int) (max >> 32)) / 2)) {
                                                float top = paragraphs.lineTop(line);
                                                // Example: top 40 and bottom 60 give a centre of 50.
                                                float centerY = ((paragraphs.lineBottom(line) - top) / 2.0f) + top;
                                                // Packs clampedX into the high 32 bits and the
                                                // line's vertical centre into the low 32, masking
                                                // the low half so a sign bit cannot spill into x.
                                                long floatToRawIntBits = Float.floatToRawIntBits(clampedX);
                                                offset = (Float.floatToRawIntBits(centerY) & 4294967295L) | (floatToRawIntBits << 32);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PackedOffset(offset);
            }
            case 27:
                ((Function1) this.first).invoke((SessionRecord) this.second);
                return Unit.INSTANCE;
            default: {
                LabelMatcher record = (LabelMatcher) this.first;
                List<?> entries = (List) this.second;
                Object label = null;
                // Throws NullPointerException if entries is null.
                entries.getClass();
                // Takes the first entry whose key matches; later matches are ignored.
                Iterator<?> it = entries.iterator();
                LabeledEntry match;
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = (LabeledEntry) it.next();
                    if (record.matches(match.key)) {
                        break;
                    }
                }
                if (match != null) {
                    label = match.label;
                }
                // A missing match or a null label falls back to the empty string before the result
                // is wrapped in state.
                Object value = "";
                if (label != null) {
                    value = label;
                }
                Object item = MathUtils.stateOf(value);
                return item;
            }
        }
    }
}
