/*
 * Adapts one receiver into a one-argument Kotlin function, and kind picks the behaviour inside
 * invoke. The receiver can be a view model, activity, manager or queue. Each branch casts both the
 * argument and the receiver to the types it needs, so a kind paired with the wrong receiver or
 * argument fails with a ClassCastException. Most branches return Unit, while kinds 1 and 2 return
 * e40.a1 applied to three strings. Several branches change MutableStateFlow values held by the
 * view model or its controllers. Some start coroutines through i32.w on a scope they own, and they
 * cancel the earlier job first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModelKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import website.sung.mangossh.MainActivity;
import website.sung.mangossh.MangoSshApplication;
import website.sung.mangossh.session.RemoteOperationRequest;
import website.sung.mangossh.session.SessionForegroundService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each instance serves one kind of callback, chosen by kind; invoke switches on that value, and any
 * kind above 28 falls into the default branch.
 */
public final class RemoteCommandLambda extends FunctionReferenceImpl implements Function1 {
    /**
     * Because the field is a byte, negative values are possible, and like values above 28 they
     * reach the default branch.
     */
    public final byte kind;

    /**
     * Passes arity 1 and flags 0. referenceNames runs twice, once for the name and once for the
     * signature, because nothing can be stored before super.
     */
    public RemoteCommandLambda(SessionViewModel sessionViewModel, byte kind) {
        super(1, sessionViewModel, SessionViewModel.class, referenceNames(kind)[0], referenceNames(kind)[1], 0);
        this.kind = kind;
    }

    public RemoteCommandLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    // Name and JVM signature of the referenced view model method.
    private static String[] referenceNames(byte b) {
        switch (b) {
            case 10:
                return new String[]{"changeRemoteDraft", "changeRemoteDraft(Ljava/lang/String;)V"};
            case 11:
                return new String[]{"editRemoteText", "editRemoteText(Ljava/lang/String;)V"};
            case 12:
                return new String[]{"openRemoteWithApp", "openRemoteWithApp(Ljava/lang/String;)V"};
            case 13:
                return new String[]{"streamRemoteFile", "streamRemoteFile(Ljava/lang/String;)V"};
            case 14:
                return new String[]{"startRemoteOperation", "startRemoteOperation(Lwebsite/sung/mangossh/session/RemoteOperationRequest;)V"};
            case 15:
                return new String[]{"selectRemotePath", "selectRemotePath(Ljava/lang/String;)V"};
            case 16:
                return new String[]{"navigateRemoteBrowser", "navigateRemoteBrowser(Ljava/lang/String;)V"};
            case 17:
                return new String[]{"changeRemotePlatform", "changeRemotePlatform(Lwebsite/sung/mangossh/session/RemotePlatform;)V"};
            case 18:
                return new String[]{"pauseTransfer", "pauseTransfer(Ljava/lang/String;)V"};
            case 19:
                return new String[]{"resumeTransfer", "resumeTransfer(Ljava/lang/String;)V"};
            case 20:
                return new String[]{"cancelTransfer", "cancelTransfer(Ljava/lang/String;)V"};
            case 21:
                return new String[]{"retryTransfer", "retryTransfer(Ljava/lang/String;)V"};
            case 22:
                return new String[]{"openRemoteDirectoryFromTransfer", "openRemoteDirectoryFromTransfer(Lwebsite/sung/mangossh/session/ScpTransferState;)V"};
            case 23:
                return new String[]{"cancelRemoteOperation", "cancelRemoteOperation(Ljava/lang/String;)V"};
            case 24:
                return new String[]{"openRemoteEntry", "openRemoteEntry(Lwebsite/sung/mangossh/session/RemoteFileEntry;)V"};
            default:
                return new String[]{"verifySensitiveAction", "verifySensitiveAction(Ljava/lang/String;)V"};
        }
    }

    @Override
    public final Object invoke(Object obj) {
        boolean flag = false;
        switch (this.kind) {
            case 0: {
                boolean enabled = (Boolean) obj;
                ConnectionManager manager = (ConnectionManager) this.receiver;
                w82 connections = manager.connections;
                // Turning on calls resume and does nothing else; turning off runs everything
                // below.
                if (enabled) {
                    manager.resume();
                } else {
                    // Tasks are launched only when a client exists, but the clearing and refresh
                    // after this block run either way.
                    if (manager.client != null) {
                        // Walks the occupied slots of the scatter map and launches a task for each element.
                        Object[] elements = connections.c;
                        // One metadata byte covers each slot and eight bytes make a group, so slot
                        // s of group g sits at element (g << 3) + s; for example, group 1 slot 2
                        // is element 10.
                        long[] metadata = connections.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // The literal on the right equals the 0x8080808080808080L mask, so
                                // a group is skipped only when each of its bytes has the high bit
                                // set and the low bit clear.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For a group before the last, group - lastGroup is negative,
                                    // so its complement shifted by 31 gives 0 and count is 8. On
                                    // the last group it gives 1 and count is 7; with lastGroup 1,
                                    // group 0 scans 8 bytes and group 1 scans 7.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A low byte below 128 has its high bit clear, and only
                                        // those slots yield a handle.
                                        if ((0xffL & slots) < 128L) {
                                            ConnectionHandle handle = (ConnectionHandle) elements[(group << 3) + slot];
                                            // Each occupied handle gets its own ConnectionTask
                                            // with kind 0 on the manager's scope.
                                            i32.w(manager.getScope(), null, null, new ConnectionTask(manager, handle, null, (byte) 0), 3);
                                        }
                                        // Moves the next slot's byte into the low position.
                                        slots >>= 8;
                                    }
                                    // Count is 7 only on the last group, so this ends the scan
                                    // after it; the check below ends it when the mask test skipped
                                    // the last group.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The active connection gets one more task of kind 1 besides those per
                        // handle.
                        ConnectionHandle active = manager.activeConnection;
                        if (active != null) {
                            i32.w(manager.getScope(), null, null, new ConnectionTask(manager, active, null, (byte) 1), 3);
                        }
                    }
                    connections.a();
                    // Cleared only after the tasks above were handed the handles.
                    manager.activeConnection = null;
                    manager.refresh();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String[] parts = new String[3];
                SettingsValue settingsValue = (SettingsValue) obj;
                parts[0] = settingsValue.key;
                // The numeric length becomes its decimal text; for example, 42 gives "42".
                parts[1] = String.valueOf(settingsValue.length);
                parts[2] = settingsValue.value;
                return e40.a1(parts);
            }
            case 2: {
                String[] parts = new String[3];
                SettingsValue settingsValue2 = (SettingsValue) obj;
                parts[0] = settingsValue2.key;
                parts[1] = String.valueOf(settingsValue2.length);
                parts[2] = settingsValue2.value;
                return e40.a1(parts);
            }
            case 3: {
                // Cases 3 and 6 behave the same and remove the relay from the receiving queue.
                TunnelChannel relay = (TunnelChannel) obj;
                ((ThrottledQueue) this.receiver).remove(relay);
                return Unit.INSTANCE;
            }
            case 4: {
                Context context = (Context) obj;
                // Starts the service from whatever context is passed in.
                context.startForegroundService(new Intent(context, SessionForegroundService.class));
                return Unit.INSTANCE;
            }
            case 5: {
                // Hands the throwable to the receiving handler and returns Unit.
                Throwable error = (Throwable) obj;
                ((ErrorHandler) this.receiver).onError(error);
                return Unit.INSTANCE;
            }
            case 6: {
                TunnelChannel relay = (TunnelChannel) obj;
                ((ThrottledQueue) this.receiver).remove(relay);
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 task = (Function0) obj;
                MainActivity activity = (MainActivity) this.receiver;
                int stability = MainActivity.STABILITY;
                // Below API 33 the task always runs at once and no permission check happens.
                if (Build.VERSION.SDK_INT >= 33) {
                    NotificationPreferences notificationPreferences = (NotificationPreferences) activity.notificationPreferences.getValue();
                    boolean granted = nn.r(activity, "android.permission.POST_NOTIFICATIONS") == 0;
                    SharedPreferences preferences = notificationPreferences.preferences;
                    if (granted) {
                        // With permission present, the stored denial marker is removed, and flag
                        // stays false, so the task runs.
                        preferences.edit().remove("notification_permission_denied").apply();
                    } else {
                        // Without permission, the prompt is chosen only when no denial marker is
                        // stored; otherwise the task runs anyway.
                        flag = !preferences.getBoolean("notification_permission_denied", false);
                    }
                    if (flag) {
                        // The task is stored on the activity and not invoked here when the
                        // permission request is launched.
                        activity.pendingNotificationTask = task;
                        activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        task.invoke();
                    }
                } else {
                    task.invoke();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                AppLanguage record = (AppLanguage) obj;
                MainActivity activity = (MainActivity) this.receiver;
                int stability = MainActivity.STABILITY;
                Application application = activity.getApplication();
                // The application must be a MangoSshApplication, or this cast fails.
                AppContainer services = (AppContainer) ((MangoSshApplication) application).memoryMonitor.getValue();
                // The foreground service is started only when sessions exist or the embedded
                // Tailscale node is active. The locale is applied first either way.
                if (!((Collection) services.streamRepository.sessions.getValue()).isEmpty()
                        || (Boolean) services.tsnetManager.active.getValue()) {
                    flag = true;
                }
                String languageTag = record.tag;
                // A null or empty tag gives the empty list, which follows the system locales.
                LocaleListCompat locales = LocaleListCompat.forLanguageTags(languageTag);
                AppCompatDelegate.setApplicationLocales(locales);
                if (flag) {
                    SessionForegroundServiceCompanion companion = SessionForegroundService.Companion;
                    activity.startForegroundService(new Intent(activity, SessionForegroundService.class));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String text = (String) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                AppLockController submitter = viewModel.appLockController;
                // Only while a re-authentication prompt waits for the PIN.
                if (submitter.pendingAuth != null) {
                    // The first callback carries the pending authentication and the second does
                    // not.
                    submitter.verifyPin(text, new AppLockCallback(submitter, (byte) 3, submitter.pendingAuth), new AppLockCallback(submitter, (byte) 4));
                }
                return Unit.INSTANCE;
            }
            case 10: {
                String draft = (String) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                DraftController editor = viewModel.remoteEditor;
                MutableStateFlow state = editor.stateFlow;
                DraftRequest current = (DraftRequest) editor.state.getValue();
                // The edit is ignored when no draft is open, a save is running, an error is set or
                // the text is unchanged.
                if (current != null && !current.saving && current.error == null && !draft.equals(current.text)) {
                    int size;
                    // Byte length is measured only up to 262144 characters; longer text is given
                    // Integer.MAX_VALUE, so it always exceeds the limit below.
                    if (draft.length() <= 262144) {
                        size = current.editable.byteLength(draft);
                    } else {
                        size = Integer.MAX_VALUE;
                    }
                    int previousSize = current.size;
                    // Oversized drafts are still accepted when they shrink an already large text.
                    boolean shrinking = previousSize > 131072 && size < previousSize && l74.U(draft).length <= 262144 ? true : flag;
                    // A draft over 131072 that is not shrinking cancels no job and launches none;
                    // only a copy of the current state is published.
                    if (size > 131072 && !shrinking) {
                        state.setValue(
                                DraftRequest.copy(current, null, false, false, false, false, false, null, 0L, 0, true, false,
                                        null, null, 507903));
                    } else {
                        // The pending retry is cancelled before the new text is published.
                        Job pendingJob = editor.retryJob;
                        if (pendingJob != null) {
                            pendingJob.cancel(null);
                        }
                        DraftRequest updated = DraftRequest.copy(current, draft, false, false, false, false, false, null,
                                current.version + 1L, size, false, false, DraftSource.PENDING, null, 363515);
                        state.setValue(updated);
                        Job draftJob = editor.draftJob;
                        // Only the newest draft keeps a running job, because the previous one is
                        // cancelled before it is replaced.
                        if (draftJob != null) {
                            draftJob.cancel(null);
                        }
                        editor.draftJob = i32.w(editor.scope, null, null, new EditorTask(editor, updated, null, (byte) 6), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String path = (String) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                RemoteBrowserState browser = (RemoteBrowserState) viewModel.browserState.getValue();
                if (browser != null) {
                    String sessionId = browser.sessionId;
                    String encoding = browser.textEncoding;
                    // Without a browser encoding, the first session encoding whose sessionId nn.k
                    // matches is used, else null.
                    if (encoding == null) {
                        Iterator iterator = ((Iterable) viewModel.sessionEncodings.getValue()).iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!nn.k(((SessionEncoding) found).sessionId, sessionId));
                        SessionEncoding match = (SessionEncoding) found;
                        if (match != null) {
                            encoding = match.encoding;
                        } else {
                            encoding = null;
                        }
                    }
                    DraftController editor = viewModel.remoteEditor;
                    // A load starts only when no draft is open and canEdit accepts the session.
                    if (editor.state.getValue() == null && (Boolean) editor.canEdit.invoke(sessionId)) {
                        editor.cancelPendingJobs();
                        // The timestamp is incremented before it is used, so each request gets a
                        // new number (7 becomes 8), and it is kept as pendingQuery.
                        RemoteEditorIdentity request = editor.pendingQuery = new RemoteEditorIdentity(editor.timestamp += 1L, sessionId, path);
                        editor.loadJob = i32.w(editor.scope, null, null, new SyncJobLambda(editor, sessionId, path, encoding, request), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12:
                ((SessionViewModel) this.receiver).openRemoteWithApp((String) obj);
                return Unit.INSTANCE;
            case 13:
                ((SessionViewModel) this.receiver).streamRemoteFile((String) obj);
                return Unit.INSTANCE;
            case 14: {
                RemoteOperationRequest request = (RemoteOperationRequest) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                RemoteBrowserState browser = (RemoteBrowserState) viewModel.browserState.getValue();
                // The request is dropped when no browser is shown, it targets another session or
                // the browser is busy.
                if (browser != null && nn.k(request.getSessionId(), browser.sessionId) && !browser.busy) {
                    TransferService transferService = viewModel.transferService;
                    // Every field is kept except the fourth, which becomes the browser's current
                    // path normalized by its path style.
                    RemoteOperationRequest resolved = request.copy(request.getSessionId(), request.getKind(), request.getPaths(), browser.pathStyle.normalize(browser.currentPath), request.getNewName(), request.getPermissions(), request.getReplace());
                    OperationQueue queue = transferService.operationQueue;
                    // The queue drops repeated paths, shows the operation as QUEUED and starts its
                    // job lazily, so a cancellation requested meanwhile is honoured.
                    queue.start(resolved);
                    // Called only after the queue has accepted the resolved request.
                    viewModel.onOperationStarted();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                String path = (String) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                MutableStateFlow browserState = viewModel.browserState;
                Object expected;
                RemoteBrowserState updated;
                // Compare-and-set retries when another writer changed the state between the read
                // and the write, so no concurrent update is lost.
                do {
                    expected = browserState.getValue();
                    RemoteBrowserState current = (RemoteBrowserState) expected;
                    if (current != null) {
                        Set selected = current.selectedPaths;
                        updated = RemoteBrowserState.copy(current, null, null, null, false, false, null, null, null, null,
                                selected.contains(path) ? gg3.Q(selected, path) : gg3.S(selected, path), null, null, 114687);
                    } else {
                        // A null state is written back as null, so the loop still ends.
                        updated = null;
                    }
                } while (!browserState.compareAndSet(expected, updated));
                return Unit.INSTANCE;
            }
            case 16:
                ((SessionViewModel) this.receiver).navigateRemoteBrowser((String) obj);
                return Unit.INSTANCE;
            case 17:
                ((SessionViewModel) this.receiver).changeRemotePlatform((PathStyle) obj);
                return Unit.INSTANCE;
            case 18:
                ((SessionViewModel) this.receiver).pauseTransfer((String) obj);
                return Unit.INSTANCE;
            case 19:
                ((SessionViewModel) this.receiver).resumeTransfer((String) obj);
                return Unit.INSTANCE;
            case 20:
                ((SessionViewModel) this.receiver).cancelTransfer((String) obj);
                return Unit.INSTANCE;
            case 21:
                ((SessionViewModel) this.receiver).retryTransfer((String) obj);
                return Unit.INSTANCE;
            case 22:
                ((SessionViewModel) this.receiver).openRemoteDirectoryFromTransfer((ScpTransferState) obj);
                return Unit.INSTANCE;
            case 23:
                ((SessionViewModel) this.receiver).cancelRemoteOperation((String) obj);
                return Unit.INSTANCE;
            case 24:
                ((SessionViewModel) this.receiver).openRemoteEntry((RemoteFileEntry) obj);
                return Unit.INSTANCE;
            case 25: {
                String text = (String) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                MutableStateFlow verificationRequest = viewModel.verificationRequest;
                // Publishes the text as the pending verification request and overwrites any
                // earlier one.
                verificationRequest.setValue(text);
                return Unit.INSTANCE;
            }
            case 26: {
                HostSortMode mode = (HostSortMode) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                PreferenceRepository sortPreferences = viewModel.sortPreferences;
                SharedPreferences preferences = sortPreferences.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                // Stored by enum name under "sort_mode". apply writes asynchronously, and the flow
                // is updated right after without waiting.
                editor.putString("sort_mode", mode.name());
                editor.apply();
                MutableStateFlow sortMode = sortPreferences.state;
                sortMode.setValue(mode);
                return Unit.INSTANCE;
            }
            case 27:
                ((SessionViewModel) this.receiver).setRendererMode((RendererMode) obj);
                return Unit.INSTANCE;
            case 28:
                ((SessionViewModel) this.receiver).startRemoteOperation((RemoteOperationRequest) obj);
                return Unit.INSTANCE;
            // Reached by kinds above 28 and by negative ones; the action string is added to the
            // view model's verified actions.
            default: {
                String action = (String) obj;
                SessionViewModel viewModel = (SessionViewModel) this.receiver;
                viewModel.verifiedActions.add(action);
                return Unit.INSTANCE;
            }
        }
    }
}
