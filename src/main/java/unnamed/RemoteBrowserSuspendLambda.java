/*
 * Implements a set of two-argument callbacks behind one class: kind picks the branch in invoke,
 * and receiver is the object that branch acts on. Depending on the branch, the receiver is cast to
 * SessionViewModel, a focus node, VaultSyncManager, ScopedRunner, SshSession, LeaseRepository or
 * SelectionController. Session view model branches read its flows and check their input, then
 * enqueue transfers, update browser state with compare-and-set, or hand saves to requireAuth.
 * Branches that take a Continuation forward suspend calls and return either the callee's result or
 * COROUTINE_SUSPENDED. The last branch keeps a terminal text selection on the same text when a new
 * snapshot replaces the previous one.
 */
package unnamed;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import website.sung.mangossh.R;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineStart;
import org.connectbot.terminal.TerminalSnapshot;

/**
 * Extends FunctionReferenceImpl, so each instance carries the name and signature of the function
 * it stands for as well as its receiver.
 */
public final class RemoteBrowserSuspendLambda extends FunctionReferenceImpl implements Function2 {
    /**
     * Selects the branch of invoke and is fixed at construction. The receiver must be of the type
     * that branch casts to, or invoke throws ClassCastException.
     */
    public final byte kind;

    public RemoteBrowserSuspendLambda(SessionViewModel obj, byte kind) {
        // Builds a two-argument reference with flags 0, taking its name and signature from the two
        // helpers below. Every kind other than 3, 4, 5 and 12 gets the saveRemoteEditor pair.
        this(2, obj, SessionViewModel.class, referenceName(kind), referenceSignature(kind), 0, kind);
    }

    // Name of the SessionViewModel method this reference stands for
    private static String referenceName(byte kind) {
        switch (kind) {
            case 3:
                return "uploadDirectoryToRemoteBrowser";
            case 4:
                return "copyRemoteSelection";
            case 5:
                return "uploadToRemoteBrowser";
            case 12:
                return "saveHost";
            default:
                return "saveRemoteEditor";
        }
    }

    // JVM signature of the SessionViewModel method this reference stands for
    private static String referenceSignature(byte kind) {
        switch (kind) {
            case 3:
                return "uploadDirectoryToRemoteBrowser(Landroid/net/Uri;Ljava/lang/String;)V";
            case 4:
                return "copyRemoteSelection(Ljava/util/List;Z)V";
            case 5:
                return "uploadToRemoteBrowser(Landroid/net/Uri;Ljava/lang/String;)V";
            case 12:
                return "saveHost(Lwebsite/sung/mangossh/domain/ConnectionProfileDraft;Lwebsite/sung/mangossh/presentation/EditorSaveOperation;)V";
            default:
                return "saveRemoteEditor(Ljava/lang/String;Z)V";
        }
    }

    /**
     * Each branch casts p1 and p2 to the types its kind expects. Branches that call getClass on an
     * argument throw NullPointerException for null before any state is read or changed.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                FocusState previous = (FocusState) p1;
                FocusState current = (FocusState) p2;
                FocusOwner owner = (FocusOwner) this.receiver;
                // Nothing happens unless the owner is attached and focus really flipped between
                // previous and current. Repeated callbacks with the same focus therefore neither
                // pin twice nor release twice.
                if (owner.attached) {
                    boolean focused = current.isFocused();
                    if (focused != previous.isFocused()) {
                        ReferenceCounted pinned = null;
                        // On gaining focus, the block fills holder with a ReferenceCounted, which
                        // is pinned and kept in owner.reference. When the block leaves holder
                        // empty, reference becomes null.
                        if (focused) {
                            kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
                            ResultKt.withHolder(owner, new ShowPanelBlock(holder, owner, (byte) 29));
                            ReferenceCounted ref = (ReferenceCounted) holder.element;
                            if (ref != null) {
                                ref.pin();
                                pinned = ref;
                            }
                            owner.reference = pinned;
                        } else {
                            ReferenceCounted ref2 = owner.reference;
                            if (ref2 != null) {
                                ref2.release();
                            }
                            owner.reference = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FocusState previous = (FocusState) p1;
                FocusState focusState = (FocusState) p2;
                ViewContainer viewContainer = (ViewContainer) this.receiver;
                // Same guard as kind 0: the container must be attached and focus must have
                // actually changed.
                if (viewContainer.attached) {
                    boolean focused2 = focusState.isFocused();
                    if (focused2 != previous.isFocused()) {
                        // The callback hears about the change before pins, scrolling and panels
                        // are updated.
                        FocusChangeCallback callback = viewContainer.callback;
                        if (callback != null) {
                            callback.onFocusChanged(focused2);
                        }
                        if (focused2) {
                            CoroutineScope scope = viewContainer.getScope();
                            FocusScrollBlock block = new FocusScrollBlock(viewContainer, null, (byte) 4);
                            // CoroutineStart.UNDISPATCHED runs FocusScrollBlock on the current
                            // thread up to its first suspension, so it starts before the pin below
                            // is taken.
                            CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, block, 1);
                            kotlin.jvm.internal.Ref.ObjectRef holder2 = new kotlin.jvm.internal.Ref.ObjectRef();
                            ResultKt.withHolder(viewContainer, new ShowPanelBlock(holder2, viewContainer, (byte) 1));
                            ReferenceCounted ref3 = (ReferenceCounted) holder2.element;
                            if (ref3 != null) {
                                ref3.pin();
                            } else {
                                ref3 = null;
                            }
                            viewContainer.pinnedRef = ref3;
                            NodeCoordinator coordinator = viewContainer.coordinator;
                            // On gain, refreshPanel runs only when a coordinator exists and its
                            // state is attached. The loss path below refreshes unconditionally.
                            if (coordinator != null && coordinator.getState().attached) {
                                viewContainer.refreshPanel();
                            }
                        } else {
                            ReferenceCounted ref4 = viewContainer.pinnedRef;
                            if (ref4 != null) {
                                ref4.release();
                            }
                            viewContainer.pinnedRef = null;
                            viewContainer.refreshPanel();
                        }
                        ByteUtil.refresh(viewContainer);
                        ErrorHandler errorHandler = viewContainer.errorHandler;
                        // Panel swaps need an errorHandler; without one, panelState is left as it
                        // is. Gaining focus first restores any held PanelState through
                        // PanelRestore, then installs and remembers a fresh PanelState. Losing
                        // focus only restores and forgets the held one, so at most one PanelState
                        // is held at a time.
                        if (errorHandler != null) {
                            PanelState panelState = viewContainer.panelState;
                            if (focused2) {
                                if (panelState != null) {
                                    viewContainer.swapPanel(errorHandler, new PanelRestore(panelState));
                                    viewContainer.panelState = null;
                                }
                                PanelState replacement = new PanelState();
                                viewContainer.swapPanel(errorHandler, replacement);
                                viewContainer.panelState = replacement;
                            } else if (panelState != null) {
                                viewContainer.swapPanel(errorHandler, new PanelRestore(panelState));
                                viewContainer.panelState = null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String query = (String) p1;
                boolean clearError = ((Boolean) p2).booleanValue();
                DraftController draftController = ((SessionViewModel) this.receiver).remoteEditor;
                DraftRequest request = (DraftRequest) draftController.state.getValue();
                // Only a present request whose isValid holds starts a query; otherwise the call
                // does nothing. The steps run in this order: clearState, publish a changed copy of
                // the request, retryIfFailed, then launch DraftQueryLambda with the query and
                // clearError flag and keep its Job in pageJob.
                if (request != null && request.isValid()) {
                    draftController.clearState();
                    draftController.stateFlow.setValue(DraftRequest.copy(request, null, true, false, false, false, false, null, 0L, 0, false, false, null, null, 457479));
                    draftController.retryIfFailed();
                    draftController.pageJob = CoroutineBuilders.launch(draftController.scope, null, null, new DraftQueryLambda(draftController, request, query, clearError, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Uri uri = (Uri) p1;
                String name = (String) p2;
                uri.getClass();
                name.getClass();
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                StreamRepository repository = viewModel.stream;
                RemoteBrowserState browser = (RemoteBrowserState) viewModel.browserState.getValue();
                // With no browser open the upload is dropped silently. Failures while enqueuing
                // are caught and published to messages, not thrown to the caller.
                if (browser != null) {
                    Object t;
                    try {
                        String sessionId = browser.sessionId;
                        String currentPath = browser.currentPath;
                        TransferQueue transfers = repository.getTransfers();
                        // The directory upload is addressed to the browser's sessionId and
                        // currentPath. The name and the URI string are passed to enqueue together
                        // with that path.
                        DirectoryUpload upload = new DirectoryUpload(uri, sessionId, currentPath);
                        TransferDirection direction = TransferDirection.UPLOAD;
                        TransferTarget target = TransferTarget.DIRECTORY;
                        String source = uri.toString();
                        transfers.enqueue(upload, direction, target, name, currentPath, source);
                        t = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Any Throwable from building or enqueuing the upload, errors included, is
                        // wrapped in a ParseFailure so exceptionOf below can read the failure
                        // back.
                        t = new ParseFailure(th);
                    }
                    Throwable exceptionOrNull = ResultExtractor.exceptionOf(t);
                    if (exceptionOrNull != null) {
                        MutableStateFlow mutableStateFlow = viewModel.messages;
                        // The throwable is mapped to a state and then to an ErrorState. setValue
                        // replaces whatever message the flow held before.
                        ErrorState value = KeyAlgorithms.toErrorState(ComposeUtils.mapExceptionToState(exceptionOrNull));
                        mutableStateFlow.getClass();
                        mutableStateFlow.setValue(value);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                List sources = (List) p1;
                boolean replace = ((Boolean) p2).booleanValue();
                sources.getClass();
                SessionViewModel viewModel2 = (SessionViewModel) this.receiver;
                viewModel2.getClass();
                MutableStateFlow mutableStateFlow2 = viewModel2.browserState;
                Object current;
                RemoteBrowserState updated;
                // Read-modify-write loop: if another writer changes browserState between getValue
                // and compareAndSet, the swap fails and the copy is rebuilt from the newer state,
                // so no concurrent update is lost. A null state is written back as null and gets
                // no copy request.
                do {
                    current = mutableStateFlow2.getValue();
                    RemoteBrowserState dv = (RemoteBrowserState) current;
                    if (dv != null) {
                        // The copy request holds the browser's sessionId, a list built from
                        // sources and the replace flag. The copied state also has one of its set
                        // fields replaced with an empty set.
                        CopyRequest copyRequest = new CopyRequest(dv.sessionId, ListUtils.toList(sources), replace);
                        updated = RemoteBrowserState.copy(dv, null, null, null, false, false, null, null, null, null, kotlin.collections.SetsKt.emptySet(), copyRequest, null, 81919);
                    } else {
                        updated = null;
                    }
                } while (!mutableStateFlow2.compareAndSet(current, updated));
                return Unit.INSTANCE;
            }
            case 5: {
                Uri uri2 = (Uri) p1;
                String name2 = (String) p2;
                uri2.getClass();
                name2.getClass();
                SessionViewModel viewModel3 = (SessionViewModel) this.receiver;
                StreamRepository repository2 = viewModel3.stream;
                RemoteBrowserState browser2 = (RemoteBrowserState) viewModel3.browserState.getValue();
                // Same flow as the directory upload, except that a FileUpload carrying the name is
                // queued with target FILE. With no browser open, nothing is queued and no message
                // is posted.
                if (browser2 != null) {
                    Object t2;
                    try {
                        String sessionId = browser2.sessionId;
                        String currentPath = browser2.currentPath;
                        TransferQueue transfers = repository2.getTransfers();
                        FileUpload upload = new FileUpload(sessionId, uri2, name2, currentPath);
                        TransferDirection direction = TransferDirection.UPLOAD;
                        TransferTarget target = TransferTarget.FILE;
                        String source = uri2.toString();
                        transfers.enqueue(upload, direction, target, name2, currentPath, source);
                        t2 = Unit.INSTANCE;
                    } catch (Throwable th2) {
                        t2 = new ParseFailure(th2);
                    }
                    Throwable exceptionOrNull2 = ResultExtractor.exceptionOf(t2);
                    if (exceptionOrNull2 != null) {
                        MutableStateFlow mutableStateFlow3 = viewModel3.messages;
                        ErrorState value2 = KeyAlgorithms.toErrorState(ComposeUtils.mapExceptionToState(exceptionOrNull2));
                        mutableStateFlow3.getClass();
                        mutableStateFlow3.setValue(value2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                AuthenticationEditRequest profile = (AuthenticationEditRequest) p1;
                EditorSaveOperation handle = (EditorSaveOperation) p2;
                profile.getClass();
                handle.getClass();
                SessionViewModel viewModel4 = (SessionViewModel) this.receiver;
                viewModel4.getClass();
                // Because of short-circuiting, requireAuth is not called at all when
                // authentication is busy or the handle is inactive, and the handle is then neither
                // saved nor failed. requireAuth receives a task bound to the handle's cancel() and
                // a TaskRunner carrying handle, profile and view model, and persistAuthentication
                // runs only when it returns true.
                if (!((Boolean) viewModel4.authenticationBusy.getValue()).booleanValue() && handle.isActive()
                        && viewModel4.requireAuth(null,
                                new MenuActionTask(0, handle, EditorSaveOperation.class, "cancel", "cancel()V", 0, (byte) 21),
                                new TaskRunner(handle, profile, viewModel4, (byte) 23))) {
                    viewModel4.persistAuthentication(handle, profile);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                PortForwardRule settings = (PortForwardRule) p1;
                EditorSaveOperation handle2 = (EditorSaveOperation) p2;
                settings.getClass();
                handle2.getClass();
                SessionViewModel viewModel5 = (SessionViewModel) this.receiver;
                viewModel5.getClass();
                // An inactive handle is ignored: nothing is validated, persisted or failed.
                if (handle2.isActive()) {
                    boolean ok;
                    // A DYNAMIC rule needs only a valid local port. Any other type also needs a
                    // non-blank targetHost and a remotePort in 1..65535. Example: a non-dynamic
                    // rule with targetHost db, remotePort 5432 and port 8080 passes, while the
                    // same rule with remotePort null or 0 fails.
                    if (settings.type != ProxyType.DYNAMIC) {
                        String host = settings.targetHost;
                        if (host != null && !StringUtils.isBlank(host)) {
                            IntRange intRange = new IntRange(1, 65535);
                            Integer remotePort = settings.remotePort;
                            ok = remotePort != null && intRange.contains(remotePort);
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = true;
                    }
                    int localPort = settings.port;
                    // The local port must satisfy 1 <= port < 65536, the same range as the remote
                    // port's IntRange. On failure the handle is failed with
                    // message_port_forward_incomplete and an empty argument list, and nothing is
                    // persisted.
                    if (1 <= localPort && localPort < 65536 && ok) {
                        viewModel5.persistPortForward(handle2, settings);
                    } else {
                        Object[] emptyArgs = new Object[0];
                        ConnectionFailure failure = new ConnectionFailure(R.string.message_port_forward_incomplete, ArraysKt.asListOf(emptyArgs));
                        handle2.fail(failure);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String name3 = (String) p1;
                PortForwardRule settings2 = (PortForwardRule) p2;
                name3.getClass();
                settings2.getClass();
                ((SessionViewModel) this.receiver).startPortForward(name3, settings2);
                return Unit.INSTANCE;
            }
            case 9: {
                SessionRecord session = (SessionRecord) p1;
                PortForwardRule forward = (PortForwardRule) p2;
                session.getClass();
                forward.getClass();
                ((SessionViewModel) this.receiver).startPortForwardOnNewConnection(session, forward);
                return Unit.INSTANCE;
            }
            case 10: {
                String sessionId = (String) p1;
                String ruleId = (String) p2;
                sessionId.getClass();
                ruleId.getClass();
                SessionViewModel viewModel6 = (SessionViewModel) this.receiver;
                viewModel6.getClass();
                // stopPortForward: hands both strings straight to the repository. No checks are
                // made here beyond non-null.
                viewModel6.stream.stopForward(sessionId, ruleId);
                return Unit.INSTANCE;
            }
            case 11: {
                String sessionId = (String) p1;
                int direction = ((Number) p2).intValue();
                sessionId.getClass();
                SessionViewModel viewModel7 = (SessionViewModel) this.receiver;
                viewModel7.getClass();
                Iterable values = (Iterable) viewModel7.hosts.getValue();
                // Collects the ids of all hosts in their current order; indexOf and the move below
                // work on this list.
                ArrayList arrayList = new ArrayList(ChannelFactory.sizeOrDefault(values, 10));
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    arrayList.add(((SessionRecord) it.next()).id);
                }
                // Moves one host by direction steps, clamped to the list ends. For ids [a,b,c,d],
                // moving b by +5 gives clamp(6,0,3)=3. Removing index 1 leaves [a,c,d], and
                // inserting at 3 gives [a,c,d,b]. An unknown id, an empty list or a clamped no-op
                // never calls reorderHosts.
                int indexOf = arrayList.indexOf(sessionId);
                if (indexOf >= 0) {
                    int clamp = ByteUtil.clamp(direction + indexOf, 0, arrayList.size() - 1);
                    if (clamp != indexOf) {
                        // The move is made on a separate list, and only that list is handed to
                        // reorderHosts.
                        ArrayList sessionIds = new ArrayList(arrayList);
                        sessionIds.add(clamp, sessionIds.remove(indexOf));
                        viewModel7.reorderHosts(sessionIds);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                SessionRecord hostRecord = (SessionRecord) p1;
                EditorSaveOperation handle3 = (EditorSaveOperation) p2;
                hostRecord.getClass();
                handle3.getClass();
                SessionViewModel viewModel8 = (SessionViewModel) this.receiver;
                viewModel8.getClass();
                // An inactive handle skips both the profile lookup and the save.
                if (handle3.isActive()) {
                    // Finds the stored profile with the same id. When there is none, connected is
                    // null and requireAuth decides with that.
                    Iterator it2 = ((VaultSnapshot) viewModel8.container.vault.getSnapshot().getValue()).profiles.iterator();
                    Object found;
                    while (true) {
                        if (!it2.hasNext()) {
                            found = null;
                            break;
                        }
                        Object obj = it2.next();
                        SessionRecord record = (SessionRecord) obj;
                        if (Objects2.areEqual(record.id, hostRecord.id)) {
                            found = obj;
                            break;
                        }
                    }
                    SessionRecord existing = (SessionRecord) found;
                    Boolean connected = existing != null ? existing.requiresAuth : null;
                    // label wraps a reference to handle3's cancel(). Both label and the TaskRunner
                    // carrying handle and record are handed to requireAuth.
                    MenuActionTask label = new MenuActionTask(0, handle3, EditorSaveOperation.class, "cancel", "cancel()V", 0, (byte) 22);
                    // saveConnection runs here only when requireAuth returns true. Otherwise the
                    // deferred TaskRunner is the path to saving.
                    if (viewModel8.requireAuth(connected, label, new TaskRunner(handle3, hostRecord, viewModel8, (byte) 26))) {
                        viewModel8.saveConnection(handle3, hostRecord);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                BackupHistoryEntry entry = (BackupHistoryEntry) p1;
                String passphrase = (String) p2;
                entry.getClass();
                ((VaultSyncManager) this.receiver).restore(entry, passphrase);
                return Unit.INSTANCE;
            }
            case 14: {
                ((VaultSyncManager) this.receiver).upload((String) p1, ((Boolean) p2).booleanValue());
                return Unit.INSTANCE;
            }
            case 15: {
                ((VaultSyncManager) this.receiver).download((String) p1, ((Boolean) p2).booleanValue());
                return Unit.INSTANCE;
            }
            case 16: {
                char[] authKey = (char[]) p1;
                String hostname = (String) p2;
                authKey.getClass();
                hostname.getClass();
                SessionViewModel viewModel9 = (SessionViewModel) this.receiver;
                viewModel9.getClass();
                CoroutineScope scope3 = ViewModelKt.getViewModelScope(viewModel9);
                // The enrollment with the auth key runs in viewModelScope, so it is cancelled
                // along with the view model. Both values go to the coroutine as given.
                viewModel9.beginEmbeddedTsnetAuthKeyEnrollment(authKey, hostname);
                return Unit.INSTANCE;
            }
            case 17: {
                Function2 task2 = (Function2) p1;
                Continuation continuation2 = (Continuation) p2;
                ScopedRunner scopedRunner = (ScopedRunner) this.receiver;
                scopedRunner.getClass();
                // The task is wrapped and handed to runWith with the caller's continuation. Its
                // return value, whether a result or COROUTINE_SUSPENDED, goes back to the caller
                // unchanged. Kinds 17 to 24 all follow this shape, each using the wrapper class
                // named in its branch.
                return scopedRunner.runWith(new LazyWrapper(task2), continuation2);
            }
            case 18: {
                Function2 task3 = (Function2) p1;
                Continuation continuation3 = (Continuation) p2;
                ScopedRunner scopedRunner2 = (ScopedRunner) this.receiver;
                scopedRunner2.getClass();
                return scopedRunner2.runWith(new DeferredWrapper(task3), continuation3);
            }
            case 19: {
                Function2 task4 = (Function2) p1;
                Continuation continuation4 = (Continuation) p2;
                ScopedRunner scopedRunner3 = (ScopedRunner) this.receiver;
                scopedRunner3.getClass();
                return scopedRunner3.runWith(new DeferredWrapper(task4), continuation4);
            }
            case 20: {
                Function2 task5 = (Function2) p1;
                Continuation continuation5 = (Continuation) p2;
                ScopedRunner scopedRunner4 = (ScopedRunner) this.receiver;
                scopedRunner4.getClass();
                return scopedRunner4.runWith(new MappedWrapper(task5), continuation5);
            }
            case 21: {
                Function2 task6 = (Function2) p1;
                Continuation continuation6 = (Continuation) p2;
                ScopedRunner scopedRunner5 = (ScopedRunner) this.receiver;
                scopedRunner5.getClass();
                return scopedRunner5.runWith(new FilteredWrapper(task6), continuation6);
            }
            case 22: {
                Function2 task7 = (Function2) p1;
                Continuation continuation7 = (Continuation) p2;
                ScopedRunner scopedRunner6 = (ScopedRunner) this.receiver;
                scopedRunner6.getClass();
                return scopedRunner6.runWith(new TimedWrapper(task7), continuation7);
            }
            case 23: {
                Function2 task8 = (Function2) p1;
                Continuation continuation8 = (Continuation) p2;
                ScopedRunner scopedRunner7 = (ScopedRunner) this.receiver;
                scopedRunner7.getClass();
                return scopedRunner7.runWith(new RetryWrapper(task8), continuation8);
            }
            case 24: {
                Function2 task9 = (Function2) p1;
                Continuation continuation9 = (Continuation) p2;
                ScopedRunner scopedRunner8 = (ScopedRunner) this.receiver;
                scopedRunner8.getClass();
                return scopedRunner8.runWith(new CancelableWrapper(task9), continuation9);
            }
            case 25: {
                Throwable throwable = (Throwable) p1;
                Continuation continuation10 = (Continuation) p2;
                ((SshSession) this.receiver).reportFailure(throwable);
                return Unit.INSTANCE;
            }
            case 26: {
                String hostId = (String) p1;
                Continuation continuation11 = (Continuation) p2;
                // fetchStream's return value, which may be COROUTINE_SUSPENDED, is passed through
                // as it is.
                return ((LeaseRepository) this.receiver).fetchStream(hostId, continuation11);
            }
            case 27: {
                Lease session2 = (Lease) p1;
                Continuation continuation12 = (Continuation) p2;
                Object result = ((LeaseRepository) this.receiver).releaseLease(session2, continuation12);
                CoroutineSingletons SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit u = Unit.INSTANCE;
                // The actual result of releaseLease is dropped: the caller sees
                // COROUTINE_SUSPENDED while the release is pending and Unit otherwise.
                return result == SUSPENDED ? result : u;
            }
            case 28: {
                long delayMillis = ((Number) p1).longValue();
                Continuation continuation13 = (Continuation) p2;
                LeaseRepository repository3 = (LeaseRepository) this.receiver;
                repository3.getClass();
                // runSuspending runs a TimeoutLambda built from this repository and the delay. As
                // with kind 27, only the suspended marker or Unit is returned.
                Object result2 = ByteUtil.runSuspending(new TimeoutLambda(repository3, delayMillis, null), continuation13);
                CoroutineSingletons SUSPENDED2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit u2 = Unit.INSTANCE;
                if (result2 != SUSPENDED2) {
                    result2 = u2;
                }
                if (result2 == SUSPENDED2) {
                    return result2;
                }
                return u2;
            }
            default: {
                TerminalSnapshot previous = (TerminalSnapshot) p1;
                TerminalSnapshot current = (TerminalSnapshot) p2;
                previous.getClass();
                current.getClass();
                // Realigns the selection after the terminal content changes. In this branch
                // firstLine holds current.rows and lastLine holds current.columns.
                SelectionController selectionController = (SelectionController) this.receiver;
                selectionController.getClass();
                List lines = current.scrollback;
                int lastLine = current.columns;
                int firstLine = current.rows;
                SelectionRange selection = selectionController.getSelection();
                // With no selection there is nothing to adjust.
                if (selection != null) {
                    int endCol = selection.endCol;
                    int startCol = selection.startCol;
                    int startRow = selection.startRow;
                    int endRow = selection.endRow;
                    // Switching to or from the alternate screen drops the selection outright, with
                    // no remapping.
                    if (previous.altScreen != current.altScreen) {
                        selectionController.reset();
                    } else if (previous.rows == firstLine && previous.columns == lastLine) {
                        // Same bounds: shift the selection by how far the first line moved
                        List previousLines = previous.scrollback;
                        int shift;
                        // shift is the index in the previous scrollback of the element identical
                        // (==) to the new first line, i.e. how many lines left the front. Example:
                        // previous [A,B,C,D] with new first line C gives shift 2. An empty
                        // previous list gives 0, an empty new list gives the previous size, and a
                        // new first line missing from the old list resets the selection.
                        if (previousLines.isEmpty()) {
                            shift = 0;
                        } else if (!lines.isEmpty()) {
                            Iterator iterator = previousLines.iterator();
                            shift = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    shift = -1;
                                    break;
                                }
                                if (iterator.next() == ListUtils.first(lines)) {
                                    break;
                                }
                                shift++;
                            }
                            if (shift < 0) {
                                selectionController.reset();
                                return Unit.INSTANCE;
                            }
                        } else {
                            shift = previousLines.size();
                        }
                        if (shift != 0) {
                            // lastIndex is the last valid row, scrollback plus screen rows minus
                            // one; for example, 2 scrollback lines and 24 rows give 25.
                            int lastIndex = lines.size() + firstLine - 1;
                            // Rows move up by shift and are clamped to 0..lastIndex. If both ends
                            // scrolled off, the selection is dropped; if only the start did, it
                            // moves to row 0, column 0. Example with shift 2: rows 1..5 become
                            // 0..3, with start column 0 and the end column kept.
                            if (startRow < shift && endRow < shift) {
                                selectionController.reset();
                            } else {
                                selectionController.setSelection(new SelectionRange(ByteUtil.clamp(startRow - shift, 0, lastIndex), startRow < shift ? 0 : startCol, ByteUtil.clamp(endRow - shift, 0, lastIndex), endRow >= shift ? endCol : 0));
                            }
                        }
                    } else {
                        // When rows or columns differ, positions are mapped through WrapHelper
                        // indexes of the old and new snapshots, measured with rowsFromBottom.
                        WrapHelper oldIndex = new WrapHelper(previous);
                        WrapHelper newIndex = new WrapHelper(current);
                        int oldStartOffset = oldIndex.rowsFromBottom(startRow, startCol);
                        int oldEndOffset = oldIndex.rowsFromBottom(endRow, endCol);
                        int newPhysicalLineLimit = newIndex.rowCount;
                        // The selection is remapped if the new index has no rows, if either end's
                        // offset is below the new rowCount, or if isLineSelected holds for either
                        // end row; otherwise it is reset. In CharSelection mode the remapped
                        // selection is then extended using lastLine and the current snapshot.
                        if (newPhysicalLineLimit <= 0 || oldStartOffset < newPhysicalLineLimit || oldEndOffset < newPhysicalLineLimit || (SelectionController.isLineSelected(previous, current, startRow) || SelectionController.isLineSelected(previous, current, endRow))) {
                            kotlin.Pair trimmed = SelectionController.locateOffset(previous, oldIndex, newIndex, current, selection.startRow, selection.startCol);
                            kotlin.Pair trimmedEnd = SelectionController.locateOffset(previous, oldIndex, newIndex, current, selection.endRow, selection.endCol);
                            selectionController.setSelection(new SelectionRange(((Number) trimmed.getFirst()).intValue(), ((Number) trimmed.getSecond()).intValue(), ((Number) trimmedEnd.getFirst()).intValue(), ((Number) trimmedEnd.getSecond()).intValue()));
                            if (Objects2.areEqual(selectionController.getMode(), CharSelection.INSTANCE)) {
                                selectionController.extendSelection(lastLine, current);
                            }
                        } else {
                            selectionController.reset();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Accepts any receiver, owner, name and signature. The SessionViewModel constructor above
     * fills these in from kind, so receivers of any other type must be passed through this
     * constructor.
     */
    public RemoteBrowserSuspendLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
