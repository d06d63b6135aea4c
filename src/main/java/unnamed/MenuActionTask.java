/*
 * Wraps one no-argument command as a function reference, picked by a byte that stays fixed; invoke
 * switches on it and acts on the receiver. Most types work on SessionViewModel state: clearing
 * selections and messages, moving the remote browser, resetting editor drafts, app lock and sync
 * settings. Types 21 to 25 cast the receiver to other classes and need the second constructor. The
 * first constructor takes the reference's name and signature from target, and types without an
 * entry there report clearRemoteSelection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import website.sung.mangossh.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

// Function references to SessionViewModel commands and a few other
// receivers; the byte selects the command that run() performs.
public final class MenuActionTask extends FunctionReferenceImpl implements Function0 {
	/**
	 * Selects the command that invoke() runs. It never changes after construction.
	 */
	public final byte type;

	public MenuActionTask(SessionViewModel viewModel, byte type) {
		// target runs twice, once for the name and once for the signature, and each call builds a
		// fresh array. Arity and flags are both 0.
		super(0, viewModel, SessionViewModel.class, MenuActionTask.target(type)[0], MenuActionTask.target(type)[1], 0);
		this.type = type;
	}

	/**
	 * Used for receivers other than SessionViewModel, since types 21 to 25 cast the receiver to other
	 * classes. The name and signature are passed in as given.
	 */
	public MenuActionTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte type) {
		super(arity, receiver, owner, name, signature, flags);
		this.type = type;
	}

	@Override
	public final Object invoke() {
		byte type = this.type;
		switch (type) {
			case 0: {
				((SessionViewModel) this.receiver).clearRemoteSelection();
				return Unit.INSTANCE;
			}
			case 1: {
				MutableStateFlow flow = ((SessionViewModel) this.receiver).browserState;
				Object value;
				RemoteBrowserState remoteReviewState;
				// Compare-and-set retry. The copy is rebuilt from the latest value until the flow accepts
				// it, so a concurrent write is not overwritten. A null state is written back as
				// null.
				do {
					value = flow.getValue();
					remoteReviewState = (RemoteBrowserState) value;
					if (remoteReviewState != null) {
						remoteReviewState = RemoteBrowserState.copy(remoteReviewState,
								null, null, null, false, false, null, null, null, null, null, null, null, 98303);
					}
				} while (!flow.compareAndSet(value, remoteReviewState));
				return Unit.INSTANCE;
			}
			case 2: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				RemoteBrowserState state = (RemoteBrowserState) viewModel.browserState.getValue();
				if (state != null) {
					String pendingPath = state.homePath;
					// Opens the home directory only when it differs from the current one. An
					// unknown home does nothing.
					if (pendingPath != null && !pendingPath.equals(state.currentPath)) {
						viewModel.navigateRemoteBrowser(pendingPath);
					}
				}
				return Unit.INSTANCE;
			}
			case 3: {
				((SessionViewModel) this.receiver).clearFinishedTransfers();
				return Unit.INSTANCE;
			}
			// Types 4, 7, 12 and 13 all clear the message flow by setting it to null.
			case 4: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				viewModel.messages.setValue(null);
				return Unit.INSTANCE;
			}
			case 5: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				RemoteBrowserState state = (RemoteBrowserState) viewModel.browserState.getValue();
				// A null state does nothing, and navigation is also skipped when nn.k returns true
				// for the current path and "/".
				if (state != null && !nn.k(state.currentPath, "/")) {
					viewModel.navigateRemoteBrowser(RemotePaths.parentOf(state.currentPath));
				}
				return Unit.INSTANCE;
			}
			case 6: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				RemoteBrowserState state = (RemoteBrowserState) viewModel.browserState.getValue();
				if (state != null) {
					// Refresh works by navigating again to the path already shown.
					viewModel.navigateRemoteBrowser(state.currentPath);
				}
				return Unit.INSTANCE;
			}
			case 7: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				viewModel.messages.setValue(null);
				return Unit.INSTANCE;
			}
			case 8: {
				MutableStateFlow flow2 = ((SessionViewModel) this.receiver).panelState;
				PanelKind panelKind = (PanelKind) flow2.getValue();
				// From LICENSES the panel goes back to ABOUT; from any other panel, ABOUT
				// included, it closes to null.
				flow2.setValue(panelKind == PanelKind.LICENSES ? PanelKind.ABOUT : null);
				return Unit.INSTANCE;
			}
			case 9: {
				((SessionViewModel) this.receiver).refreshPortForwardActivity();
				return Unit.INSTANCE;
			}
			case 10: {
				((SessionViewModel) this.receiver).clearEndedTerminals();
				return Unit.INSTANCE;
			}
			case 11: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				// Same effect as type 3.
				viewModel.clearFinishedTransfers();
				return Unit.INSTANCE;
			}
			case 12: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				viewModel.messages.setValue(null);
				return Unit.INSTANCE;
			}
			case 13: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				viewModel.messages.setValue(null);
				return Unit.INSTANCE;
			}
			case 14: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				MutableStateFlow flow3 = viewModel.appLockController.state;
				// The state is read and then written as two separate steps, not in a
				// compare-and-set loop as in type 1, so a concurrent write in between is lost.
				flow3.setValue(PinVerificationState.copy(
						(PinVerificationState) flow3.getValue(),
						false, false, 0, 5));
				return Unit.INSTANCE;
			}
			case 15: {
				((SessionViewModel) this.receiver).updater.getClass();
				return Unit.INSTANCE;
			}
			case 16: {
				((SessionViewModel) this.receiver).updater.getClass();
				return Unit.INSTANCE;
			}
			case 17: {
				((SessionViewModel) this.receiver).updater.getClass();
				return Unit.INSTANCE;
			}
			case 18: {
				((SessionViewModel) this.receiver).updater.getClass();
				return Unit.INSTANCE;
			}
			case 19: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				DraftController draftController = viewModel.remoteEditor;
				// Order of steps: reset the load, cancel any pending retry job, replace the draft
				// request, call retryIfFailed, then invalidate the backup manager. retryIfFailed
				// therefore sees the request that was just written.
				draftController.resetLoad();
				Job retryJob = draftController.retryJob;
				if (retryJob != null) {
					// Passing null cancels the job without a specific cause.
					retryJob.cancel(null);
				}
				MutableStateFlow flow4 = draftController.stateFlow;
				DraftRequest stateValue = (DraftRequest) draftController.state.getValue();
				// The copy is read from state but written to stateFlow. A null request stays
				// null.
				flow4.setValue(stateValue != null
						? DraftRequest.copy(stateValue,
						null, false, false, false, false, false, null, 0L, 0, false, false, null, null, 523263)
						: null);
				draftController.retryIfFailed();
				viewModel.backupManager.invalidate();
				return Unit.INSTANCE;
			}
			case 20: {
				SessionViewModel viewModel = (SessionViewModel) this.receiver;
				viewModel.dismissRemotePreview();
				// The browser reloads its current path only when dirtyState is false. The saved
				// message below is posted in every case.
				if (!((Boolean) viewModel.dirtyState.getValue()).booleanValue()) {
					RemoteBrowserState state = (RemoteBrowserState) viewModel.browserState.getValue();
					if (state != null) {
						viewModel.navigateRemoteBrowser(state.currentPath);
					}
				}
				MutableStateFlow flow5 = viewModel.messages;
				// The message carries the editor_saved string resource and an empty argument array
				// passed through fl.E0, even though its type is ConnectionFailure.
				ConnectionFailure successState = new ConnectionFailure(
						R.string.editor_saved,
						fl.E0(new Object[]{}));
				flow5.setValue(successState);
				return Unit.INSTANCE;
			}
			case 21: {
				((EditorSaveOperation) this.receiver).cancel();
				return Unit.INSTANCE;
			}
			case 22: {
				((EditorSaveOperation) this.receiver).cancel();
				return Unit.INSTANCE;
			}
			case 23: {
				// Types 23 and 24 return the probe's result instead of Unit.
				return ((TimeoutGuard) this.receiver).isAlive();
			}
			case 24: {
				return ((TimeoutGuard) this.receiver).isAlive();
			}
			case 25: {
				ThrottledQueue throttledQueue = (ThrottledQueue) this.receiver;
				// Records the time of this call as the last activity.
				throttledQueue.touch();
				return Unit.INSTANCE;
			}
			case 26: {
				((SessionViewModel) this.receiver).appLockController.disableAppLock();
				return Unit.INSTANCE;
			}
			case 27: {
				((SessionViewModel) this.receiver).appLockController.lockNow();
				return Unit.INSTANCE;
			}
			case 28: {
				((SessionViewModel) this.receiver).clearEditorDrafts();
				return Unit.INSTANCE;
			}
			default: {
				// Reached by types 29 and above and by negative bytes: clearWebDavConfig, which
				// removes the WebDAV target in a saving sync.
				VaultSyncManager vaultSyncManager = ((SessionViewModel) this.receiver).backupManager;
				vaultSyncManager.clearWebDavConfig();
				return Unit.INSTANCE;
			}
		}
	}

	private static String[] target(byte type) {
		// Only types 0 to 7 and 11 to 18 have an entry here. Every other byte, including 8 to 10
		// and 19 to 28, gets the clearRemoteSelection name and signature. Type 1 is named
		// clearRemoteClipboard although invoke rewrites browserState.
		switch (type) {
			case 0:
				return new String[] { "clearRemoteSelection", "clearRemoteSelection()V" };
			case 1:
				return new String[] { "clearRemoteClipboard", "clearRemoteClipboard()V" };
			case 2:
				return new String[] { "remoteBrowserHome", "remoteBrowserHome()V" };
			case 3:
				return new String[] { "clearFinishedTransfers", "clearFinishedTransfers()V" };
			case 4:
				return new String[] { "dismissUserMessage", "dismissUserMessage()V" };
			case 5:
				return new String[] { "remoteBrowserUp", "remoteBrowserUp()V" };
			case 6:
				return new String[] { "refreshRemoteBrowser", "refreshRemoteBrowser()V" };
			case 7:
				return new String[] { "dismissUserMessage", "dismissUserMessage()V" };
			case 11:
				return new String[] { "clearFinishedTransfers", "clearFinishedTransfers()V" };
			case 12:
				return new String[] { "dismissUserMessage", "dismissUserMessage()V" };
			case 13:
				return new String[] { "dismissUserMessage", "dismissUserMessage()V" };
			case 14:
				return new String[] { "dismissPinError", "dismissPinError$app()V" };
			case 15:
				return new String[] { "checkForUpdates", "checkForUpdates()V" };
			case 16:
				return new String[] { "downloadUpdate", "downloadUpdate()V" };
			case 17:
				return new String[] { "cancelUpdateDownload", "cancelUpdateDownload()V" };
			case 18:
				return new String[] { "dismissUpdateNotice", "dismissUpdateNotice()V" };
			default:
				return new String[] { "clearRemoteSelection", "clearRemoteSelection()V" };
		}
	}
}
