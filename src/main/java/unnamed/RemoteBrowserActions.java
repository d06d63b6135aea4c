package unnamed;

import java.util.Collections;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import website.sung.mangossh.R;
import website.sung.mangossh.session.RemoteOperationRequest;

/**
 * The remote file browser's operations on screen, each handed to the view model's
 * startRemoteOperation: a new folder in the folder shown, and for the entry whose actions are
 * open, rename (its name field starts at the entry's name) and delete (asked once more first).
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

    /** The new folder's name and the button making it in the folder shown; a name that can't be one is reported. */
    static void newFolder(SessionViewModel viewModel, RemoteBrowserState state, UiComposer composer) {
        MutableValue name = ScreenRows.remember("", composer);
        String text = (String) name.getValue();
        ScreenRows.labeledField(name, R.string.fm_name, "remote_new_folder_name", true, 1, composer);
        invalidName(1386491741, text, composer);
        ScreenRows.button(StringResources.stringResource(R.string.fm_new_folder, composer), "remote_new_folder", !state.busy && validName(text), () -> {
            viewModel.startRemoteOperation(new RemoteOperationRequest(state.sessionId, PermissionKind.CREATE_DIRECTORY, Collections.emptyList(),
                    state.currentPath, (String) name.getValue(), null, false));
            name.setValue("");
            return Unit.INSTANCE;
        }, composer);
    }

    /**
     * The actions of [entry]: its new name and rename, then delete, which turns into confirm and
     * cancel; a started operation closes them (sets [open] to null).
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
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, context.getContentResolver().getType(uri))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(view);
            } catch (ActivityNotFoundException e) {
                viewModel.showMessage(R.string.remote_open_no_app);
            }
            return Unit.INSTANCE;
        }, composer);
    }

    /** The invalid-name message under a name field holding [name], once something is typed. */
    private static void invalidName(int key, String name, UiComposer composer) {
        ScreenRows.part(key, !name.isEmpty() && !validName(name),
                () -> ScreenRows.text(StringResources.stringResource(R.string.fm_invalid_name, composer), "remote_invalid_name", composer), composer);
    }
}
