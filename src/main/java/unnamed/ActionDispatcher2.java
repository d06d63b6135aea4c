/*
 * Packs a kind tag and up to four captured values into a zero-argument callback. On invoke it
 * switches on the kind to run one action: sheet and animation updates, host session checks, key
 * exchange cleanup, frame composition, terminal copy and share, shortcut saving and similar. Each
 * constructor fixes the kind and stores its arguments in target, first, second and third, whose
 * runtime types depend on the kind and are cast in the matching case. Most cases return Unit.
 * Cases 4 and 24 return null after calling x5.m, case 6 returns a Long or null, and cases 17 and
 * 18 return a Boolean.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Callers must use a constructor whose argument types match the case chosen by kind, since invoke
 * casts the fields without checking and a mismatch throws ClassCastException.
 */
public final class ActionDispatcher2 implements Function0 {
    /**
     * Selects the branch in invoke; kinds without a case of their own, such as 25, go to the
     * default branch.
     */
    public final byte kind;
    public final Object second;
    public final Object target;
    public final Object third;
    public final Object first;

    /**
     * Builds the kind 15 callback, which runs first and then hands target a PermissionUpdate for
     * second, built from third's permissions.
     */
    public ActionDispatcher2(Function0 first, Function1 target, PermissionKind second, RemoteFileEntry third) {
        this.kind = 15;
        this.first = first;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Only cases 17 and 18 set this; their breaks leave the switch and the value is returned
        // boxed as a Boolean.
        boolean result = false;
        switch (kind) {
            case 0: {
                i32.w((CoroutineScope) target, null, null, new TaskContinuation((Function0) first, (Context) second, (q92) third, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ni0) target).h((Function0) first, (li0) second, (MeasureScope2) third);
                return Unit.INSTANCE;
            }
            case 2: {
                BackupHistoryEntry backupHistoryEntry = (BackupHistoryEntry) target;
                VaultActions lockAction = (VaultActions) first;
                q92 selected = (q92) third;
                q92 status = (q92) second;
                // An invalid entry goes to failure.f and nothing is selected or refreshed; a valid
                // one is stored in selected, status is set to xo.l, then refresh.a runs.
                if (backupHistoryEntry.valid) {
                    selected.setValue(backupHistoryEntry);
                    status.setValue(xo.l);
                    lockAction.refresh.a();
                } else {
                    lockAction.failure.f(backupHistoryEntry, null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Float initial = (Float) target;
                xf1 animationState = (xf1) first;
                Float targetValue = (Float) second;
                wf1 spec = (wf1) third;
                // The animation is rebuilt only when the start or target value differs from the
                // stored f and g, so repeated calls with the same pair leave the state untouched.
                if (!initial.equals(animationState.f) || !targetValue.equals(animationState.g)) {
                    animationState.f = initial;
                    animationState.g = targetValue;
                    aq4 converter = w10.j0;
                    animationState.i = new ba4(spec, converter, initial, targetValue, null);
                    animationState.m.b.setValue(Boolean.TRUE);
                    animationState.j = false;
                    animationState.k = true;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FrameTable frameTable = (FrameTable) target;
                FrameList image = (FrameList) first;
                ValueHolder valueHolder = (ValueHolder) second;
                FrameData frameData = (FrameData) third;
                ImageStore store = frameTable.store;
                // Identity check: if the store now maps the id to another object or to nothing,
                // the image was removed or replaced and the call fails with ENOENT.
                if (store.images.get(image.id) == image) {
                    Map properties = (Map) valueHolder.value;
                    FrameList resolved = frameTable.findImage(properties);
                    ArrayList gaps = resolved.gaps;
                    ArrayList frames = resolved.frames;
                    // Caps the number of frames in the whole store: at 4096 or more, new frames
                    // are refused with ENOSPC.
                    if (store.frameCount() < 4096) {
                        // The r and c parameters are one-based, with 0 meaning absent. Subtracting
                        // 1 maps absent to -1 and r=3 to index 2; any other negative or
                        // out-of-range value is an error.
                        int r = FrameTable.intParam(properties, "r", 0) - 1;
                        int c = FrameTable.intParam(properties, "c", 0) - 1;
                        if (r != -1 && (r < 0 || r >= frames.size())) {
                            x5.m("EINVAL:invalid frame number");
                            return null;
                        }
                        if (c != -1 && (c < 0 || c >= frames.size())) {
                            x5.m("EINVAL:invalid background frame");
                            return null;
                        }
                        // When r names a frame, that frame is the base and gets replaced;
                        // otherwise d40.z1 picks the base from frames using c.
                        Frame base = (Frame) (r >= 0 ? frames.get(r) : d40.z1(c, frames));
                        Frame content = new Frame(frameData, null, null, 0, 0, frameData.width, frameData.height, 0, false, null, 926);
                        Frame last = (Frame) d40.w1(frames);
                        int x = FrameTable.intParam(properties, "x", 0);
                        int y = FrameTable.intParam(properties, "y", 0);
                        // The composed frame takes its size from last, not from the new frame
                        // data.
                        int width = last.width;
                        int height = last.height;
                        String background = (String) properties.get("Y");
                        long longValue;
                        Long parsed;
                        // A missing or unparsable Y value yields 0, which the swap below turns
                        // into color 0.
                        if (background != null && (parsed = l74.e0(background)) != null) {
                            longValue = parsed;
                        } else {
                            longValue = 0L;
                        }
                        // Moves the trailing alpha byte to the top: RRGGBBAA -> AARRGGBB.
                        int color = (int) ((longValue & 0xffL) << 24 | longValue >>> 8);
                        boolean overwrite = nn.k(properties.get("X"), "1");
                        Frame composed = new Frame(null, base, content, x, y, width, height, color, overwrite, null, 513);
                        // Compositions nested deeper than 32 levels or depending on more than 4096
                        // frames are refused with E2BIG, and frames and gaps stay unchanged.
                        if (composed.depth <= 32 && composed.dependencyCount <= 4096) {
                            int gap = FrameTable.intParam(properties, "z", 0);
                            // An appended frame gets the z gap, or 40 when z is 0 or absent. A
                            // replaced frame keeps its old gap unless z is nonzero. Negative gaps
                            // are clamped to 0 on both paths, so z=-5 stores 0.
                            if (r < 0) {
                                frames.add(composed);
                                gaps.add(Integer.valueOf(gap == 0 ? 40 : Math.max(0, gap)));
                            } else {
                                frames.set(r, composed);
                                if (gap != 0) {
                                    gaps.set(r, Math.max(0, gap));
                                }
                            }
                            // Runs only after both frames and gaps have been updated.
                            resolved.markChanged();
                            return Unit.INSTANCE;
                        }
                        x5.m("E2BIG:frame dependency limit");
                    } else {
                        x5.m("ENOSPC:too many frames");
                    }
                } else {
                    x5.m("ENOENT:image was removed");
                }
                return null;
            }
            case 5: {
                ((Function3) target).invoke(e74.N0((String) ((q92) third).getValue()).toString(), (String) ((q92) first).getValue(), (((Boolean) ((q92) second).getValue()).booleanValue() && ((String) ((q92) first).getValue()).length() > 0));
                return Unit.INSTANCE;
            }
            case 6: {
                Object found = null;
                HostItem hostItem = (HostItem) target;
                VaultPane pane = (VaultPane) first;
                SessionHandle handle = (SessionHandle) second;
                // Only the currently selected host is checked; any other host yields null.
                if (nn.k((String) ((q92) third).getValue(), hostItem.host)) {
                    String host = hostItem.host;
                    SshConnection connection = pane.connection;
                    // The closed flag, request and session handle are read under the status lock.
                    // since is returned only if all checks hold together, and it may itself be
                    // null.
                    synchronized (connection.status) {
                        Long since = connection.status.since;
                        if (!(Boolean) connection.status.closed.getValue()) {
                            FetchRequest request = (FetchRequest) connection.requests.get(host);
                            if (request != null && request.active) {
                                SshSession session = connection.sessions;
                                if ((SessionHandle) session.handles.get(host) == handle) {
                                    found = since;
                                }
                            }
                        }
                    }
                }
                return found;
            }
            case 7: {
                VaultPane pane = (VaultPane) target;
                HostItem hostItem = (HostItem) first;
                q92 firstState = (q92) third;
                q92 secondState = (q92) second;
                pane.disconnect(hostItem.host);
                firstState.setValue(null);
                secondState.setValue(null);
                return Unit.INSTANCE;
            }
            case 8: {
                ((VaultPane) target).submit((String) first, (tm1) second, (xm1) third);
                return Unit.INSTANCE;
            }
            case 9: {
                VaultPane pane = (VaultPane) target;
                String text = (String) first;
                UnlockPrompt prompt = (UnlockPrompt) second;
                Function2 onResult = (Function2) third;
                // The session id is read now, at dispatch, and passed to UnlockJob alongside the
                // text, prompt and result callback.
                long sessionId = pane.state.session.id;
                i32.w(xe0.p(pane), null, null, new UnlockJob(pane, text, prompt, onResult, sessionId, null), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                al3 sheet = (al3) target;
                sheet.d = (mp3) first;
                sheet.e = (mp3) second;
                sheet.b = (mp3) third;
                return Unit.INSTANCE;
            }
            case 11: {
                al3 sheetState = (al3) second;
                CoroutineScope scope = (CoroutineScope) target;
                ve animatable = (ve) third;
                Function0 onDismiss = (Function0) first;
                // From the Expanded state with a PartiallyExpanded anchor present, f62 and g62 in
                // mode 0 go to i32.w and onDismiss is not used. In every other state g62 in mode 1
                // is used, and onDismiss, wrapped in zg, is passed to E on the result.
                if (((bl3) sheetState.c.g.getValue()) == bl3.Expanded) {
                    g22 anchors = sheetState.c.d();
                    bl3 partialExpansionState = bl3.PartiallyExpanded;
                    if (anchors.a.containsKey(partialExpansionState)) {
                        i32.w(scope, null, null, new f62(animatable, null, (byte) 0), 3);
                        i32.w(scope, null, null, new g62(sheetState, null, (byte) 0), 3);
                        return Unit.INSTANCE;
                    }
                }
                i32.w(scope, null, null, new g62(sheetState, null, (byte) 1), 3).E(new zg(onDismiss, (byte) 1));
                return Unit.INSTANCE;
            }
            case 12: {
                uj1.t((Function0) first, (Function0) second, (q92) third, (wu2) target);
                return Unit.INSTANCE;
            }
            case 13: {
                EditorState editorState = (EditorState) target;
                Function1 onAction = (Function1) first;
                q92 mutableState = (q92) third;
                r54 mutableState2 = (q92) second;
                // A modified editor only sets the flag in third. An unmodified one sends a REPLACE
                // WriteRequest carrying the boolean from second straight to onAction.
                if (editorState.modified) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    WriteMode mode = WriteMode.REPLACE;
                    boolean value = (Boolean) mutableState2.getValue();
                    onAction.invoke(new WriteRequest(mode, null, value, 2));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ((Function1) target).invoke((EntryAction) second);
                // The action is forwarded first; first then runs only when the update has no kind.
                if (((PermissionUpdate) third).kind == null) {
                    ((Function0) first).invoke();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ((Function0) first).invoke();
                List items2 = e40.Z0(((RemoteFileEntry) third).permissions);
                ((Function1) target).invoke(new PermissionUpdate((PermissionKind) second, items2));
                return Unit.INSTANCE;
            }
            case 16: {
                SshSession manager = (SshSession) target;
                byte[] key = (byte[]) first;
                byte[] sessionId = (byte[]) second;
                String negotiatedAlgorithm = (String) third;
                // The key is replaced every time, but the session id and algorithm are kept from
                // the first exchange. The id is copied, so later writes to the caller's array do
                // not alter it.
                manager.key = key;
                if (manager.sessionId == null) {
                    manager.sessionId = Arrays.copyOf(sessionId, sessionId.length);
                    manager.negotiatedAlgorithm = negotiatedAlgorithm;
                }
                // Wipes the intermediate key exchange material.
                byte[] clientKexInit = manager.clientKexInit;
                // Each buffer is zero-filled before its reference is dropped, so the bytes no
                // longer sit in that array; null buffers are skipped.
                if (clientKexInit != null) {
                    Arrays.fill(clientKexInit, 0, clientKexInit.length, (byte) 0);
                }
                manager.clientKexInit = null;
                byte[] serverKexInit = manager.serverKexInit;
                if (serverKexInit != null) {
                    Arrays.fill(serverKexInit, 0, serverKexInit.length, (byte) 0);
                }
                manager.serverKexInit = null;
                byte[] sharedSecret = manager.sharedSecret;
                if (sharedSecret != null) {
                    Arrays.fill(sharedSecret, 0, sharedSecret.length, (byte) 0);
                }
                manager.sharedSecret = null;
                return Unit.INSTANCE;
            }
            case 17: {
                RateLimiter rate = (RateLimiter) target;
                SshConnection connection = (SshConnection) first;
                String name = (String) second;
                MessageEvent event = (MessageEvent) third;
                // Everything below, including the prompt itself, holds the rate lock, so only one
                // caller at a time can prompt or update lastEpoch and lastRun.
                synchronized (rate) {
                    // A closed signal breaks out with result still false.
                    if ((Boolean) ((Signal) rate.signal).closed.getValue()) {
                        break;
                    }
                    long epoch = ((Signal) rate.signal).epoch;
                    RefreshPolicy policy = (RefreshPolicy) rate.policy;
                    boolean elapsed;
                    // The clock difference is compared with intervalSeconds × 10^9, so clock
                    // counts billionths of a second: with 30 seconds, a gap of 31,000,000,000
                    // counts as elapsed. An interval of 0 or less never elapses.
                    if (policy.intervalSeconds > 0) {
                        long sinceLastRun = ((Number) ((Function0) rate.clock).invoke()).longValue() - rate.lastRun;
                        policy = (RefreshPolicy) rate.policy;
                        elapsed = sinceLastRun >= policy.intervalSeconds * 1000000000L;
                    } else {
                        elapsed = false;
                    }
                    // Prompts again when the policy asks for it, the interval has passed or the epoch changed.
                    if (policy.always || elapsed || rate.lastEpoch != epoch) {
                        String id = UUID.randomUUID().toString();
                        PromptText title = new PromptText(PromptTextKind.AGENT_TITLE, event.title);
                        PromptText instruction = new PromptText(PromptTextKind.AGENT_INSTRUCTION, null);
                        PromptRequest request = new PromptRequest(id, name, title, instruction, lr0.f);
                        ConnectionTask task = new ConnectionTask(connection, request, null, (byte) 27);
                        // A null answer from e40.e1, or a close or epoch change during the prompt,
                        // ends with false and leaves lastEpoch and lastRun as they were.
                        if ((List) e40.e1(jr0.f, task) == null || (Boolean) ((Signal) rate.signal).closed.getValue()
                                || epoch != ((Signal) rate.signal).epoch) {
                            break;
                        }
                        // Epoch and time are recorded only after a successful prompt, so a failed
                        // one is tried again on the next call.
                        rate.lastEpoch = epoch;
                        rate.lastRun = ((Number) ((Function0) rate.clock).invoke()).longValue();
                    }
                    // Success requires the signal to still be open and the recorded epoch to equal
                    // the current one, whether or not a prompt ran.
                    if (!(Boolean) ((Signal) rate.signal).closed.getValue() && rate.lastEpoch == ((Signal) rate.signal).epoch) {
                        result = true;
                    }
                    break;
                }
            }
            case 18: {
                SshConnection connection = (SshConnection) target;
                String key = (String) first;
                FetchRequest request = (FetchRequest) second;
                FetchState state = (FetchState) third;
                // True only if key still maps to this very request and its current state is the
                // given one; the state is read under request.lock.
                if (connection.requests.get(key) == request) {
                    boolean same;
                    synchronized (request.lock) {
                        same = request.current() == state;
                    }
                    if (same) {
                        result = true;
                    }
                }
                break;
            }
            case 19: {
                SshConnection this$03 = (SshConnection) target;
                String key = (String) first;
                Resource own = (Resource) second;
                CloseEvent closeEvent = (CloseEvent) third;
                MutableStateFlow updateStatsAndState = this$03.entries;
                Object oldItems;
                ArrayList freshItems;
                // Optimistic update: the new list is rebuilt from the latest value and retried
                // until compareAndSet succeeds, so concurrent changes to entries are not lost. The
                // stats may be read more than once.
                do {
                    oldItems = updateStatsAndState.getValue();
                    Iterable items = (List) oldItems;
                    freshItems = new ArrayList<>(e40.v0(items, 10));
                    for (ConnectionEntry item : (Iterable<ConnectionEntry>) items) {
                        // Only entries with this id that are still ACTIVE get the stats total and
                        // close code; all others are copied over as they are.
                        if (item.id.equals(key) && item.state == ConnectionState2.ACTIVE) {
                            item = ConnectionEntry.copy(SshConnection.withStats(item, own.current().stats.total()), null, null, null, null, null, 0, closeEvent.code, 0L, null, null, 3839);
                        }
                        freshItems.add(item);
                    }
                } while (!updateStatsAndState.compareAndSet(oldItems, freshItems));
                return Unit.INSTANCE;
            }
            case 20: {
                SelectionController selectionController = (SelectionController) first;
                CoroutineScope coroutineScope = (CoroutineScope) target;
                TerminalScreen terminalScreen = (TerminalScreen) second;
                Clipboard clipboard = (Clipboard) third;
                BufferSnapshot bufferSnapshot = terminalScreen.snapshot();
                terminalScreen.endSnapshot();
                String selectedText = selectionController.textOf(bufferSnapshot);
                i32.w(coroutineScope, null, null, new CopyTask(clipboard, selectedText, null, (byte) 0), 3);
                // The selection is cleared right after CopyTask is passed to i32.w.
                selectionController.clear();
                return Unit.INSTANCE;
            }
            case 21: {
                SelectionController selectionController2 = (SelectionController) target;
                TerminalScreen terminalScreen2 = (TerminalScreen) first;
                Context context = (Context) second;
                q92 mutableState3 = (q92) third;
                BufferSnapshot bufferSnapshot2 = terminalScreen2.snapshot();
                terminalScreen2.endSnapshot();
                String selectionTextValue = selectionController2.textOf(bufferSnapshot2);
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.TEXT", selectionTextValue);
                // Starting an activity from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, the value added here.
                if (!(context instanceof Activity)) {
                    sendIntent.addFlags(268435456);
                }
                // If no app can take the share, the exception is swallowed and the state is still
                // reset to false.
                try {
                    context.startActivity(Intent.createChooser(sendIntent, null));
                } catch (ActivityNotFoundException e) {
                }
                mutableState3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22: {
                ConnectionSlot slot = (ConnectionSlot) target;
                KeyStore trust = (KeyStore) first;
                SessionHandle handle = (SessionHandle) second;
                q92 pending = (q92) third;
                // Acts only while this slot is still the pending one. pending is cleared first,
                // and handle.open is called only when trust reports the slot id as trusted.
                if ((ConnectionSlot) pending.getValue() == slot) {
                    pending.setValue(null);
                    if (trust.isTrusted(slot.id)) {
                        handle.open(slot.endpoint.address, new DispatchLambda2(trust, slot, (byte) 19));
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                hf4.f((ShortcutKey) target, (kd4) second, (SessionHandle) third, (Function0) first);
                return Unit.INSTANCE;
            }
            case 24: {
                Function1 callback = (Function1) target;
                TerminalShortcutItem item2 = (TerminalShortcutItem) first;
                ShortcutKey shortcutKey = (ShortcutKey) second;
                r54 state = (q92) third;
                String id;
                // An existing item keeps its id; a new item, or one without an id, gets a random
                // UUID.
                if (item2 == null || (id = item2.id) == null) {
                    id = UUID.randomUUID().toString();
                }
                // Empty text leaves the label null, and visibility defaults to true for a new
                // item. A null shortcutKey calls x5.m and returns null.
                if (shortcutKey != null) {
                    String label = null;
                    String value = (String) state.getValue();
                    if (value.length() > 0) {
                        label = value;
                    }
                    boolean visible = item2 != null ? item2.visible : true;
                    callback.invoke(new TerminalShortcutItem(id, shortcutKey, label, visible));
                    return Unit.INSTANCE;
                }
                x5.m("Required value was null.");
                return null;
            }
            default: {
                // Reached by kind 25 and any kind without a case; passes SAVE_AS and third's text
                // to g05.q.
                g05.q((Function1) target, (q92) first, (q92) second, ConflictChoice.SAVE_AS, (String) ((q92) third).getValue(), null, 96);
                return Unit.INSTANCE;
            }
        }
        return result;
    }

    /**
     * Kind 5: the parameters land in target, third, first and second, in that order.
     */
    public ActionDispatcher2(Function3 target, q92 third, q92 first, q92 second) {
        this.kind = 5;
        this.target = target;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 25, handled by the default branch.
     */
    public ActionDispatcher2(q92 third, Function1 target, q92 first, q92 second) {
        this.kind = 25;
        this.third = third;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 20: the copy-selection action.
     */
    public ActionDispatcher2(SelectionController first, TerminalScreen second, Clipboard third, CoroutineScope target) {
        this.kind = 20;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
    }

    /**
     * Kind 11: the sheet dismiss or partial-collapse action.
     */
    public ActionDispatcher2(al3 second, CoroutineScope target, ve third, Function0 first) {
        this.kind = 11;
        this.second = second;
        this.target = target;
        this.third = third;
        this.first = first;
    }

    /**
     * These constructors take the kind from the caller, and their argument orders differ. A
     * value's position therefore decides which field it fills, and so which cast in invoke it
     * meets.
     */
    public ActionDispatcher2(Object target, Object first, q92 third, q92 second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public ActionDispatcher2(Object target, Object second, Object third, Function0 first, byte kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    public ActionDispatcher2(Object target, Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
