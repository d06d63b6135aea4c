package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import androidx.activity.result.contract.ActivityResultContracts;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import website.sung.mangossh.R;
import website.sung.mangossh.session.RemoteOperationRequest;

/**
 * The remote file browser's operations on screen, each handed to the view model's
 * startRemoteOperation: a new folder in the folder shown, and for the entry whose actions are
 * open, rename (its name field starts at the entry's name) and delete (asked once more first).
 * Uploads of a file or folder into the folder shown and downloads of a file or folder go to the
 * transfer queue, listed below. Selected entries are copied or cut, then pasted into the folder shown.
 */
final class RemoteBrowserActions {
    private RemoteBrowserActions() {
    }

    /** Whether [name] may name an entry of the server's folder. */
    static boolean validName(String name) {
        try {
            RemotePaths.checkRemoteName(name);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * The new entry's name and the buttons making a folder or an empty file of that name in the folder
     * shown; a name that can't be one is reported.
     */
    static void newFolder(SessionViewModel viewModel, RemoteBrowserState state, UiComposer composer) {
        MutableValue name = ScreenRows.remember("", composer);
        String text = (String) name.getValue();
        ScreenRows.labeledField(name, R.string.fm_name, "remote_new_folder_name", true, 1, composer);
        invalidName(1386491741, text, composer);
        create(viewModel, state, name, PermissionKind.CREATE_DIRECTORY, R.string.fm_new_folder, "remote_new_folder", composer);
        create(viewModel, state, name, PermissionKind.CREATE_FILE, R.string.fm_new_file, "remote_new_file", composer);
    }

    /** The button starting the operation [kind] on the name in [name], which it then empties. */
    private static void create(SessionViewModel viewModel, RemoteBrowserState state, MutableValue name, PermissionKind kind, int label, String tag,
            UiComposer composer) {
        ScreenRows.button(StringResources.stringResource(label, composer), tag, !state.busy && validName((String) name.getValue()), () -> {
            viewModel.startRemoteOperation(new RemoteOperationRequest(state.sessionId, kind, Collections.emptyList(),
                    state.currentPath, (String) name.getValue(), null, false));
            name.setValue("");
            return Unit.INSTANCE;
        }, composer);
    }

    /** The upload button: the document picked on the device is uploaded under its name into the folder shown. */
    static void upload(SessionViewModel viewModel, UiComposer composer) {
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        ScreenRows.pickButton(new ActivityResultContracts.OpenDocument(), new String[]{"*/*"}, StringResources.stringResource(R.string.ui_upload_file, composer),
                "remote_upload", true, uri -> {
            viewModel.uploadToRemoteBrowser((Uri) uri, displayName(context, (Uri) uri));
            return Unit.INSTANCE;
        }, composer);
        // A folder picked on the device is uploaded with all it holds, under its name.
        ScreenRows.pickButton(new ActivityResultContracts.OpenDocumentTree(), null, StringResources.stringResource(R.string.ui_upload_folder, composer),
                "remote_upload_folder", true, uri -> {
            Uri tree = (Uri) uri;
            Uri root = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
            viewModel.uploadDirectoryToRemoteBrowser(tree, displayName(context, root));
            return Unit.INSTANCE;
        }, composer);
    }

    /** The name the provider shows for the document [uri], else the last segment of the uri. */
    static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }

    /** The download of the file [entry]: into a document the user creates, named as the entry at first. */
    static void download(SessionViewModel viewModel, RemoteFileEntry entry, UiComposer composer) {
        ScreenRows.pickButton(new ActivityResultContracts.CreateDocument("application/octet-stream"), entry.name,
                StringResources.stringResource(R.string.ui_download_file, composer), "remote_download_" + entry.path, true, uri -> {
            viewModel.downloadFromRemoteBrowser(entry, (Uri) uri);
            return Unit.INSTANCE;
        }, composer);
    }

    /** The download of the folder [entry] with all it holds: into the document tree the user picks. */
    static void downloadFolder(SessionViewModel viewModel, RemoteFileEntry entry, UiComposer composer) {
        ScreenRows.pickButton(new ActivityResultContracts.OpenDocumentTree(), null, StringResources.stringResource(R.string.ui_download_folder, composer),
                "remote_download_folder_" + entry.path, true, uri -> {
            viewModel.downloadDirectoryFromRemoteBrowser(entry, (Uri) uri);
            return Unit.INSTANCE;
        }, composer);
    }

    /** The box selecting or unselecting [entry]: checked while it is selected. */
    static void select(SessionViewModel viewModel, RemoteBrowserState state, RemoteFileEntry entry, UiComposer composer) {
        ScreenRows.button(state.selectedPaths.contains(entry.path) ? "\u2611" : "\u2610", "remote_select_" + entry.path, true, () -> {
            viewModel.selectRemotePath(entry.path);
            return Unit.INSTANCE;
        }, composer);
    }

    /**
     * Select all; with entries selected, copy, cut and clear the selection; with paths of this
     * session copied or cut, paste them into the folder shown and clear the clipboard. A paste of
     * cut paths moves them, so the clipboard is cleared after it. An operation of this session
     * whose target names are taken asks whether to replace them.
     */
    static void selection(SessionViewModel viewModel, RemoteBrowserState state, UiComposer composer) {
        ScreenRows.part(1386491752, !state.entries.isEmpty(), () -> ScreenRows.button(StringResources.stringResource(R.string.fm_select_all, composer), "remote_select_all", true, () -> {
            viewModel.selectAllRemotePaths();
            return Unit.INSTANCE;
        }, composer), composer);
        ScreenRows.part(1386491753, !state.selectedPaths.isEmpty(), () -> {
            ScreenRows.button(StringResources.stringResource(R.string.fm_copy, composer), "remote_copy", true, () -> {
                viewModel.copyRemoteSelection(new ArrayList<>(state.selectedPaths), false);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.fm_cut, composer), "remote_cut", true, () -> {
                viewModel.copyRemoteSelection(new ArrayList<>(state.selectedPaths), true);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.fm_clear_selection, composer), "remote_clear_selection", true, () -> {
                viewModel.clearRemoteSelection();
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        CopyRequest clipboard = state.clipboard;
        ScreenRows.part(1386491754, clipboard != null && clipboard.sessionId.equals(state.sessionId), () -> {
            ScreenRows.button(StringResources.stringResource(R.string.fm_paste, composer), "remote_paste", !state.busy, () -> {
                viewModel.startRemoteOperation(new RemoteOperationRequest(state.sessionId, clipboard.move ? PermissionKind.MOVE : PermissionKind.COPY,
                        clipboard.paths, state.currentPath, null, null, false));
                if (clipboard.move) {
                    viewModel.clearRemoteClipboard();
                }
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.fm_clear_clipboard, composer), "remote_clear_clipboard", true, () -> {
                viewModel.clearRemoteClipboard();
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        // An operation (a paste, a rename) whose target names are taken waits for replace or keep.
        List<?> operations = (List<?>) StateCollection.collectAsState(viewModel.transferService.operationQueue.getOperations(), composer).getValue();
        for (Object item : operations) {
            OperationState operation = (OperationState) item;
            RemoteOperationPrompt prompt = operation.getPrompt();
            composer.startMovableGroup(1386491760, operation.getId());
            // A running operation of this session shows its phase and, until it commits, cancel
            // (cancelRemoteOperation), as the operation card does.
            String status = "remote_operation_status_" + operation.getId();
            ScreenRows.part(1386491761, operation.isRunning() && operation.getRequest().getSessionId().equals(state.sessionId), () -> {
                ScreenRows.text(StringResources.stringResource(PHASES[operation.getStatus().ordinal()], composer), status, composer);
                ScreenRows.part(1386491762, operation.getStatus() != OperationStatus.COMMITTING, () -> ScreenRows.button(
                        StringResources.stringResource(R.string.common_cancel, composer), status + "_cancel", true, () -> {
                    viewModel.cancelRemoteOperation(operation.getId());
                    return Unit.INSTANCE;
                }, composer), composer);
            }, composer);
            // An operation cancelled at its prompt keeps the prompt in its state; only a waiting one is asked.
            if (prompt != null && operation.getStatus() == OperationStatus.WAITING && operation.getRequest().getSessionId().equals(state.sessionId)) {
                RemoteOperationViews.renderRemoteOperation(prompt, replace -> {
                    viewModel.answerRemoteOperation(prompt, (Boolean) replace);
                    return Unit.INSTANCE;
                }, composer, 0);
            }
            composer.end(false);
        }
    }

    /** The text of each OperationStatus, in its order. */
    private static final int[] PHASES = {R.string.fm_queued, R.string.fm_scanning, R.string.fm_waiting, R.string.fm_running,
            R.string.fm_committing, R.string.fm_completed, R.string.fm_failed, R.string.fm_cancelled};

    /** The nine permission bits of [text] as ls shows them ("rwxr-xr-x"), in octal ("755"); "" when there are none. */
    static String octalMode(String text) {
        if (text == null || text.length() != 9) {
            return "";
        }
        int mode = 0;
        for (int i = 0; i < 9; i++) {
            if (text.charAt(i) != '-') {
                mode |= 256 >> i;
            }
        }
        return String.format(Locale.ROOT, "%03o", mode);
    }

    /** The mode [text] names: three octal digits ("644"); null when it names none. */
    static Integer parseMode(String text) {
        return text.matches("[0-7]{3}") ? Integer.valueOf(Integer.parseInt(text, 8)) : null;
    }

    /** What the listing tells of [entry]: its size, last change and permissions, each when the server sent it. */
    static void details(RemoteFileEntry entry, UiComposer composer) {
        String tag = entry.path;
        ScreenRows.text(entry.path, "remote_details_path_" + tag, composer);
        ScreenRows.part(1386491755, entry.sizeBytes != null, () -> ScreenRows.text(StringResources.getString(R.string.fm_details_size,
                new Object[]{entry.sizeBytes}, composer), "remote_details_size_" + tag, composer), composer);
        ScreenRows.part(1386491756, entry.modifiedEpochSeconds != null, () -> ScreenRows.text(StringResources.getString(R.string.fm_details_modified,
                new Object[]{DateFormat.getDateTimeInstance().format(new Date(entry.modifiedEpochSeconds * 1000L))}, composer),
                "remote_details_modified_" + tag, composer), composer);
        ScreenRows.part(1386491757, entry.permissions != null, () -> ScreenRows.text(StringResources.getString(R.string.fm_details_permissions,
                new Object[]{entry.permissions}, composer), "remote_details_permissions_" + tag, composer), composer);
    }

    /**
     * The transfer queue: each transfer's name, state and bytes moved, with pause or resume,
     * cancel, retry and open as its state allows; then clear, which drops the finished ones.
     */
    static void transfers(SessionViewModel viewModel, UiComposer composer) {
        List<?> items = (List<?>) StateCollection.collectAsState(viewModel.stream.getTransfers().getItems(), composer).getValue();
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        boolean anyFinished = false;
        for (Object item : items) {
            ScpTransferState transfer = (ScpTransferState) item;
            String tag = transfer.id;
            boolean finished = TransferQueueKt.isFinished(transfer);
            anyFinished |= finished;
            composer.startMovableGroup(1386491745, transfer.id);
            ScreenRows.text(transfer.displayName, "transfer_name_" + tag, composer);
            ScreenRows.text(StringResources.stringResource(statusText(transfer.phase), composer), "transfer_state_" + tag, composer);
            ScreenRows.text(transfer.totalBytes == null ? String.valueOf(transfer.transferredBytes) : transfer.transferredBytes + " / " + transfer.totalBytes,
                    "transfer_progress_" + tag, composer);
            ScreenRows.part(1386491746, transfer.phase == TransferStatus.RUNNING && transfer.kind == ItemKind.FILE,
                    () -> ScreenRows.button(StringResources.stringResource(R.string.ui_pause, composer), "transfer_pause_" + tag, true, () -> {
                viewModel.pauseTransfer(transfer.id);
                return Unit.INSTANCE;
            }, composer), composer);
            ScreenRows.part(1386491747, transfer.phase == TransferStatus.PAUSED,
                    () -> ScreenRows.button(StringResources.stringResource(R.string.transfer_resume, composer), "transfer_resume_" + tag, true, () -> {
                viewModel.resumeTransfer(transfer.id);
                return Unit.INSTANCE;
            }, composer), composer);
            ScreenRows.part(1386491748, !finished,
                    () -> ScreenRows.button(StringResources.stringResource(R.string.ui_cancel_transfer, composer), "transfer_cancel_" + tag, true, () -> {
                viewModel.cancelTransfer(transfer.id);
                return Unit.INSTANCE;
            }, composer), composer);
            ScreenRows.part(1386491749, transfer.phase == TransferStatus.FAILED || transfer.phase == TransferStatus.CANCELLED,
                    () -> ScreenRows.button(StringResources.stringResource(R.string.common_retry, composer), "transfer_retry_" + tag, true, () -> {
                viewModel.retryTransfer(transfer.id);
                return Unit.INSTANCE;
            }, composer), composer);
            // A completed download opens in the app for its file, a completed upload shows its folder.
            boolean download = transfer.direction == TransferDirection.DOWNLOAD;
            ScreenRows.part(1386491751, transfer.phase == TransferStatus.COMPLETED && (download ? transfer.localUri != null : transfer.controllable),
                    () -> ScreenRows.button(StringResources.stringResource(R.string.common_open, composer), "transfer_open_" + tag, true, () -> {
                if (download) {
                    view(context, viewModel, Uri.parse(transfer.localUri));
                } else {
                    viewModel.openRemoteDirectoryFromTransfer(transfer);
                }
                return Unit.INSTANCE;
            }, composer), composer);
            composer.end(false);
        }
        ScreenRows.part(1386491750, anyFinished, () -> ScreenRows.button(StringResources.stringResource(R.string.transfer_clear_finished, composer), "transfer_clear", true, () -> {
            viewModel.clearFinishedTransfers();
            return Unit.INSTANCE;
        }, composer), composer);
    }

    /** The text of a transfer in [phase]. */
    private static int statusText(TransferStatus phase) {
        switch (phase) {
            case QUEUED:
                return R.string.ui_queued;
            case RUNNING:
                return R.string.ui_transferring;
            case VERIFYING:
                return R.string.transfer_verifying;
            case COMMITTING:
                return R.string.transfer_committing;
            case PAUSED:
                return R.string.ui_paused;
            case COMPLETED:
                return R.string.ui_completed;
            case FAILED:
                return R.string.ui_failed;
            default:
                return R.string.ui_cancelled;
        }
    }

    /**
     * The actions of [entry]: its new name and rename, download for a file or a folder, its new mode and permissions,
     * details, then delete, which turns into confirm and cancel; a started operation closes them (sets [open] to null).
     */
    static void entry(SessionViewModel viewModel, RemoteBrowserState state, RemoteFileEntry entry, MutableValue open, UiComposer composer) {
        String tag = entry.path;
        MutableValue name = ScreenRows.remember(entry.name, composer);
        MutableValue confirming = ScreenRows.remember(false, composer);
        String text = (String) name.getValue();
        ScreenRows.field(name, "remote_rename_name_" + tag, true, 1, composer);
        invalidName(1386491742, text, composer);
        ScreenRows.button(StringResources.stringResource(R.string.fm_rename, composer), "remote_rename_" + tag,
                !state.busy && validName(text) && !text.equals(entry.name), () -> {
            // A rename is a move under the new name in the same folder.
            viewModel.startRemoteOperation(new RemoteOperationRequest(state.sessionId, PermissionKind.MOVE, Collections.singletonList(entry.path),
                    state.currentPath, (String) name.getValue(), null, false));
            open.setValue(null);
            return Unit.INSTANCE;
        }, composer);
        // A file's start can be shown in the app; another app can open it (downloaded first) or play it as it streams.
        ScreenRows.part(1386491746, entry.kind != FileKind.DIRECTORY, () -> {
            ScreenRows.button(StringResources.stringResource(R.string.fm_preview, composer), "remote_preview_" + tag, true, () -> {
                viewModel.previewRemoteFile(entry.path);
                open.setValue(null);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.remote_open_with_app, composer), "remote_open_with_" + tag, state.pendingOpen == null, () -> {
                viewModel.openRemoteWithApp(entry.path);
                open.setValue(null);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.remote_open_stream, composer), "remote_stream_" + tag, true, () -> {
                viewModel.streamRemoteFile(entry.path);
                open.setValue(null);
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        ScreenRows.part(1386491751, entry.kind != FileKind.DIRECTORY, () -> download(viewModel, entry, composer), composer);
        ScreenRows.part(1386491758, entry.kind == FileKind.DIRECTORY, () -> downloadFolder(viewModel, entry, composer), composer);
        // The new mode in octal, starting at the entry's; it applies to the entry alone.
        MutableValue mode = ScreenRows.remember(octalMode(entry.permissions), composer);
        Integer bits = parseMode((String) mode.getValue());
        ScreenRows.field(mode, "remote_mode_" + tag, true, 1, composer);
        ScreenRows.button(StringResources.stringResource(R.string.fm_permissions, composer), "remote_chmod_" + tag, !state.busy && bits != null, () -> {
            viewModel.startRemoteOperation(new RemoteOperationRequest(state.sessionId, PermissionKind.PERMISSIONS, Collections.singletonList(entry.path),
                    state.currentPath, null, new RemotePermissionChange(bits, bits, null, false), false));
            open.setValue(null);
            return Unit.INSTANCE;
        }, composer);
        MutableValue showDetails = ScreenRows.remember(false, composer);
        ScreenRows.button(StringResources.stringResource(R.string.fm_details, composer), "remote_details_" + tag, true, () -> {
            showDetails.setValue(!(Boolean) showDetails.getValue());
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(1386491759, (Boolean) showDetails.getValue(), () -> details(entry, composer), composer);
        boolean asking = (Boolean) confirming.getValue();
        ScreenRows.part(1386491743, !asking, () -> ScreenRows.button(StringResources.stringResource(R.string.fm_delete, composer), "remote_delete_" + tag,
                !state.busy, () -> {
            confirming.setValue(true);
            return Unit.INSTANCE;
        }, composer), composer);
        ScreenRows.part(1386491744, asking, () -> {
            ScreenRows.button(StringResources.stringResource(R.string.fm_confirm, composer), "remote_delete_confirm_" + tag, !state.busy, () -> {
                viewModel.startRemoteOperation(new RemoteOperationRequest(state.sessionId, PermissionKind.DELETE, Collections.singletonList(entry.path),
                        state.currentPath, null, null, false));
                confirming.setValue(false);
                open.setValue(null);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "remote_delete_cancel_" + tag, true, () -> {
                confirming.setValue(false);
                return Unit.INSTANCE;
            }, composer);
        }, composer);
    }

    /**
     * The file shown in the app: its path, then waiting, the failure, that it is not text, or its
     * text (noting when only its start is shown); and closing it.
     */
    static void preview(SessionViewModel viewModel, RemotePreviewUiState preview, UiComposer composer) {
        ScreenRows.text(preview.path, "remote_preview_path", composer);
        RemoteTextPreview content = preview.content;
        String shown = preview.isLoading ? StringResources.stringResource(R.string.fm_waiting, composer)
                : preview.errorMessage != null ? UserMessages.resolve(preview.errorMessage, composer)
                : preview.isBinary ? StringResources.stringResource(R.string.fm_preview_binary, composer)
                : content != null ? content.text : "";
        ScreenRows.text(shown, "remote_preview_text", composer);
        ScreenRows.part(1386491747, content != null && content.truncated,
                () -> ScreenRows.text(StringResources.stringResource(R.string.fm_preview_truncated, composer), "remote_preview_truncated", composer), composer);
        ScreenRows.button(StringResources.stringResource(R.string.ui_close_preview, composer), "remote_preview_close", true, () -> {
            viewModel.dismissRemotePreview();
            return Unit.INSTANCE;
        }, composer);
    }

    /** Hands the file the view model made ready ([uri]) to the app that views its type, once. */
    static void launch(SessionViewModel viewModel, Uri uri, UiComposer composer) {
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        Effects.sideEffect((Function0) () -> {
            viewModel.consumeRemoteLaunch();
            view(context, viewModel, uri);
            return Unit.INSTANCE;
        }, composer);
    }

    /** Hands [uri] to the app that views its type; without one, the view model says so. */
    private static void view(Context context, SessionViewModel viewModel, Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, context.getContentResolver().getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            viewModel.showMessage(R.string.remote_open_no_app);
        }
    }

    /** The invalid-name message under a name field holding [name], once something is typed. */
    private static void invalidName(int key, String name, UiComposer composer) {
        ScreenRows.part(key, !name.isEmpty() && !validName(name),
                () -> ScreenRows.text(StringResources.stringResource(R.string.fm_invalid_name, composer), "remote_invalid_name", composer), composer);
    }
}
