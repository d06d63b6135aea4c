package unnamed;

import android.text.format.DateUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * The remote text editor, shown by MainScreen in the main screen's place while the view model's
 * remote editor holds a file (its DraftRequest): the file's path, its text (each edit goes to the
 * view model's changeRemoteDraft), Save, what a failed save reports (a remote change offers a
 * reload, a server that can't replace the file safely offers saving in place), a stored draft
 * offered for restore or discard, the review of the changes, save as, and close, which asks before
 * unsaved changes are discarded or kept as a draft.
 */
final class RemoteEditorScreen implements Function3 {
    final SessionViewModel viewModel;
    final DraftRequest request;

    RemoteEditorScreen(SessionViewModel viewModel, DraftRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public Object invoke(Object padding, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        DraftRequest request = this.request;
        // Each file opened remembers its own questions.
        composer.startMovableGroup(-1208323650, request.key());
        MutableValue discardAsked = ScreenRows.remember(false, composer);
        MutableValue newName = ScreenRows.remember("", composer);

        ScreenRows.text(request.path, "remote_editor_path", composer);
        Function1 onChange = text -> {
            this.viewModel.changeRemoteDraft((String) text);
            return Unit.INSTANCE;
        };
        ResultHolder2.textField(request.text, onChange, ModifierFactory.testTag(ModifierDefaults.fillWidth, "remote_editor_text"), !request.busy, false,
                null, null, null, null, false, null, null, null, false, Integer.MAX_VALUE, 1, null, null, composer, 0, 0, 0);
        ScreenRows.part(-1208323651, request.busy, () -> ScreenRows.text(StringResources.stringResource(R.string.fm_waiting, composer), "remote_editor_busy", composer), composer);
        ScreenRows.part(-1208323652, request.disconnected, () -> ScreenRows.text(StringResources.stringResource(R.string.editor_disconnected, composer), "remote_editor_disconnected", composer), composer);
        ScreenRows.part(-1208323653, request.failed, () -> ScreenRows.text(StringResources.stringResource(R.string.editor_failure, composer), "remote_editor_failure", composer), composer);
        // A draft stored on this device when the file was opened: restored or discarded before a save.
        DraftRevision draft = request.storedDraft;
        ScreenRows.part(-1208323657, draft != null, () -> {
            String age = DateUtils.getRelativeTimeSpanString(draft.savedAt).toString();
            ScreenRows.text(StringResources.formattedStringResource(R.string.editor_draft_found, new Object[]{age}, composer), "remote_editor_draft_found", composer);
            ScreenRows.part(-1208323658, draft.remoteChanged, () -> ScreenRows.text(StringResources.stringResource(R.string.editor_draft_remote_changed, composer), "remote_editor_draft_remote_changed", composer), composer);
            ScreenRows.button(StringResources.stringResource(R.string.editor_restore, composer), "remote_editor_draft_restore", !request.busy, () -> {
                this.viewModel.restoreRemoteDraft();
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.editor_discard, composer), "remote_editor_draft_discard", !request.busy, () -> {
                this.viewModel.discardRemoteDraft();
                return Unit.INSTANCE;
            }, composer);
        }, composer);

        ScreenRows.button(StringResources.stringResource(R.string.editor_save, composer), "remote_editor_save", request.isValid() && request.hasChanges(), () -> {
            this.viewModel.saveRemoteEditor(null, false);
            return Unit.INSTANCE;
        }, composer);
        // The changes against the file as loaded, shown before a save.
        EditorReview review = request.pendingReview;
        ScreenRows.button(StringResources.stringResource(R.string.editor_review_title, composer), "remote_editor_review", !request.busy && request.hasChanges() && review == null, () -> {
            this.viewModel.reviewRemoteSave();
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(-1208323659, review != null, () -> {
            ScreenRows.text(StringResources.stringResource(R.string.editor_review_title, composer), "remote_editor_review_title", composer);
            reviewRows(review.diff, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "remote_editor_review_close", true, () -> {
                this.viewModel.dismissRemoteReview();
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        // Save as: the text goes to a new file next to this one; an existing name is refused.
        ScreenRows.labeledField(newName, R.string.editor_new_name, "remote_editor_new_name", true, 1, composer);
        String name = ((String) newName.getValue()).trim();
        ScreenRows.button(StringResources.stringResource(R.string.editor_save_as, composer), "remote_editor_save_as", request.isValid() && !name.isEmpty(), () -> {
            this.viewModel.saveRemoteEditor(name, false);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(-1208323661, request.invalidName, () -> ScreenRows.text(StringResources.stringResource(R.string.fm_invalid_name, composer), "remote_editor_invalid_name", composer), composer);
        // The file changed on the server: its text can be reloaded in place of the edits.
        ScreenRows.part(-1208323654, request.conflict, () -> {
            ScreenRows.text(StringResources.stringResource(R.string.editor_conflict, composer), "remote_editor_conflict", composer);
            ScreenRows.button(StringResources.stringResource(R.string.editor_reload, composer), "remote_editor_reload", !request.busy, () -> {
                this.viewModel.reloadRemoteEditor();
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        // The server can't replace the file safely: it may be written in place instead.
        ScreenRows.part(-1208323655, request.noAtomic, () -> {
            ScreenRows.text(StringResources.stringResource(R.string.editor_no_atomic, composer), "remote_editor_no_atomic", composer);
            ScreenRows.button(StringResources.stringResource(R.string.editor_direct, composer), "remote_editor_direct", request.isValid(), () -> {
                this.viewModel.saveRemoteEditor(null, true);
                return Unit.INSTANCE;
            }, composer);
        }, composer);

        // The saved copy could not be given the file's owner and mode, so it was not put in place.
        ScreenRows.part(-1208323662, request.metadataFailure, () -> ScreenRows.text(StringResources.stringResource(R.string.editor_metadata_failure, composer),
                "remote_editor_metadata_failure", composer), composer);

        Function0 close = () -> {
            this.viewModel.closeRemoteEditor();
            return Unit.INSTANCE;
        };
        ScreenRows.button("\u2715", "remote_editor_close", true, () -> {
            HostEditorKt.onSaveRequested(request, close, (q92) discardAsked);
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.part(-1208323656, Boolean.TRUE.equals(discardAsked.getValue()), () -> {
            ScreenRows.text(StringResources.stringResource(R.string.editor_discard_detail, composer), "remote_editor_discard_detail", composer);
            ScreenRows.button(StringResources.stringResource(R.string.editor_discard, composer), "remote_editor_discard", true, () -> {
                discardAsked.setValue(false);
                this.viewModel.discardAndCloseRemoteEditor();
                return Unit.INSTANCE;
            }, composer);
            // Once the draft is stored, the editor may close leaving it to be offered again.
            ScreenRows.part(-1208323660, request.status == DraftSource.STORED, () -> ScreenRows.button(StringResources.stringResource(R.string.editor_keep_draft, composer), "remote_editor_keep_draft", true, () -> {
                discardAsked.setValue(false);
                this.viewModel.keepDraftAndCloseRemoteEditor();
                return Unit.INSTANCE;
            }, composer), composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "remote_editor_keep", true, () -> {
                discardAsked.setValue(false);
                return Unit.INSTANCE;
            }, composer);
        }, composer);
        composer.end(false);
        return Unit.INSTANCE;
    }

    /**
     * The review's lines, marked + (added), - (removed) or blank (unchanged), a skipped run shown
     * as an ellipsis; a null diff is too large to show, one without changed lines shows none.
     */
    private static void reviewRows(List diff, UiComposer composer) {
        if (diff == null) {
            ScreenRows.text(StringResources.stringResource(R.string.editor_diff_too_large, composer), "remote_editor_diff_too_large", composer);
            return;
        }
        boolean changed = false;
        for (Object item : diff) {
            changed |= item != null && ((DiffItem) item).type != DiffType.SAME;
        }
        if (!changed) {
            ScreenRows.text(StringResources.stringResource(R.string.editor_diff_none, composer), "remote_editor_diff_none", composer);
            return;
        }
        for (int i = 0; i < diff.size(); i++) {
            DiffItem line = (DiffItem) diff.get(i);
            String mark = line == null ? "\u2026" : line.type == DiffType.ADDED ? "+ " + line.text : line.type == DiffType.REMOVED ? "- " + line.text : "  " + line.text;
            ScreenRows.text(mark, "remote_editor_diff_" + i, composer);
        }
    }
}
