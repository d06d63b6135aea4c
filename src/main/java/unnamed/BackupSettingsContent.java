/*
 * Draws the backup settings from one BackupSettingsUiState, whose status (a VaultEntriesState)
 * decides which rows appear and whether buttons are enabled, and hands every user action to a
 * VaultActions callback. The form fields and the local toggles live in remembered MutableValues,
 * so they last across recompositions but not into the view model. Exporting takes two steps:
 * prepareExport runs first, and once status.awaitingInput is set, a document chooser sends its Uri
 * to writeExport. The WebDAV block switches between a setup form and the actions on the saved
 * target, and an import preview, when present, lets each conflict be kept or replaced before
 * commitImport.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Unit;
import website.sung.mangossh.R;

/**
 * The backup section of the settings: the passphrase of the encrypted backup, export to and import
 * from a backup file, the WebDAV target (configure or remove), upload, download and the backups
 * kept (restore), forgetting the target's saved passphrase and sync record, the preview of a
 * backup to apply, and the progress of the running step (BackupStatusContent).
 */
public final class BackupSettingsContent {
    private BackupSettingsContent() {
    }

    public static void Content(BackupSettingsUiState state, VaultActions actions, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323610);
        VaultEntriesState status = state.status;
        // Any non-null stage counts as a running step and disables most action buttons below.
        boolean running = status.stage != null;
        new BackupStatusContent(running, status).invoke(null, composer, 0);
        MutableValue passphrase = ScreenRows.remember("", composer);
        MutableValue url = ScreenRows.remember("", composer);
        MutableValue username = ScreenRows.remember("", composer);
        MutableValue password = ScreenRows.remember("", composer);
        // This default name is offered when the export document is created and prefills the file
        // name of the WebDAV form.
        MutableValue fileName = ScreenRows.remember("mangossh-backup.bin", composer);
        KeyringState webDav = state.webDav;
        // A backup file: encrypted with the passphrase, written to or read from a document the user picks.
        ScreenRows.labeledField(passphrase, R.string.backup_passphrase, "backup_passphrase", true, 1, composer);
        // A typed passphrase is saved on this device when it serves, if asked; left empty, the saved one is used.
        MutableValue remember = ScreenRows.remember(Boolean.FALSE, composer);
        boolean remembering = Boolean.TRUE.equals(remember.getValue());
        // The click sets the opposite of the value read in this composition.
        ScreenRows.button((remembering ? "\u25CF " : "") + StringResources.stringResource(R.string.backup_remember_passphrase, composer), "backup_remember", true, () -> {
            remember.setValue(!remembering);
            return Unit.INSTANCE;
        }, composer);
        // Which passphrases are saved is read once when the section shows.
        MutableValue refreshed = ScreenRows.remember(Boolean.FALSE, composer);
        if (!Boolean.TRUE.equals(refreshed.getValue())) {
            // The flag is set before the call, so later compositions skip it, even while
            // refreshPasswords is still running.
            refreshed.setValue(Boolean.TRUE);
            actions.refreshPasswords.invoke();
        }
        // Shown only when status.preservedFlag is set; forget gets FALSE here, while the WebDAV
        // block's forget passes TRUE.
        ScreenRows.part(-1208323621, status.preservedFlag, () -> ScreenRows.button(StringResources.stringResource(R.string.backup_forget_passphrase, composer),
                "backup_forget_file", !running, () -> {
            actions.forget.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
        }, composer), composer);
        ActivityResultLauncher exportTo = StateProducers.produceState(new ActivityResultContracts.CreateDocument("application/octet-stream"), uri -> {
            actions.writeExport.invoke(uri);
            return Unit.INSTANCE;
        }, composer, 0);
        ScreenRows.button(StringResources.stringResource(R.string.backup_export, composer), "backup_export", !running, () -> {
            // Only the first step: the document to write is asked for once status.awaitingInput
            // turns true.
            actions.prepareExport.invoke(typed(passphrase), Boolean.FALSE, remembering);
            return Unit.INSTANCE;
        }, composer);
        // The encrypted backup waits for the document to write it to.
        ScreenRows.part(-1208323616, status.awaitingInput, () -> ScreenRows.button(StringResources.stringResource(R.string.backup_export_choose_file, composer), "backup_export_file", true, () -> {
            // The user can rename the suggested name; the chosen Uri goes to writeExport.
            exportTo.launch(fileName.getValue());
            return Unit.INSTANCE;
        }, composer), composer);
        // Any document type can be picked; the import uses the typed passphrase (or null) and the
        // remember choice.
        ScreenRows.pickButton(new ActivityResultContracts.OpenDocument(), new String[]{"*/*"}, StringResources.stringResource(R.string.backup_import, composer),
                "backup_import", !running, uri -> {
            actions.importFile.invoke(uri, typed(passphrase), remembering);
            return Unit.INSTANCE;
        }, composer);
        // Each of the two branches gets its own group key, so the setup form and the target view
        // never share slots.
        composer.startReplaceGroup(webDav == null ? -1208323612 : -1208323613);
        if (webDav == null) {
            ScreenRows.text(StringResources.stringResource(R.string.ui_configure_webdav, composer), "backup_webdav_title", composer);
            ScreenRows.labeledField(url, R.string.ui_webdav_directory_url, "backup_webdav_url", true, 1, composer);
            ScreenRows.labeledField(username, R.string.ui_username, "backup_webdav_username", true, 1, composer);
            ScreenRows.labeledField(password, R.string.authentication_password_field, "backup_webdav_password", true, 1, composer);
            ScreenRows.labeledField(fileName, R.string.backup_file_name, "backup_webdav_file_name", true, 1, composer);
            ScreenRows.button(StringResources.stringResource(R.string.editor_save, composer), "backup_webdav_save", !running, () -> {
                // The URL, user name and file name are trimmed, but the password is sent as typed
                // and then cleared from the field.
                actions.saveWebDavConfig.invoke(((String) url.getValue()).trim(), ((String) username.getValue()).trim(), password.getValue(), ((String) fileName.getValue()).trim());
                password.setValue("");
                return Unit.INSTANCE;
            }, composer);
        } else {
            // Shows the location CryptoEngine computes for the saved target.
            ScreenRows.text(new CryptoEngine().locate(webDav).toString(), "backup_webdav_target", composer);
            // Removing the target asks first, with the dialog backup_remove_webdav_detail.
            MutableValue removing = ScreenRows.remember(Boolean.FALSE, composer);
            boolean askingRemove = Boolean.TRUE.equals(removing.getValue());
            // This button is disabled while its own confirmation is open, so only OK or Cancel
            // ends it.
            ScreenRows.button(StringResources.stringResource(R.string.backup_remove_webdav, composer), "backup_webdav_remove", !running && !askingRemove, () -> {
                removing.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.part(-1208323620, askingRemove, () -> {
                ScreenRows.text(StringResources.stringResource(R.string.backup_remove_webdav_detail, composer), "backup_webdav_remove_detail", composer);
                ScreenRows.button(StringResources.stringResource(R.string.common_ok, composer), "backup_webdav_remove_ok", !running, () -> {
                    removing.setValue(Boolean.FALSE);
                    actions.clearWebDavConfig.invoke();
                    return Unit.INSTANCE;
                }, composer);
                ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "backup_webdav_remove_cancel", true, () -> {
                    removing.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, composer);
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.backup_upload, composer), "backup_upload", !running, () -> {
                actions.upload.invoke(typed(passphrase), remembering);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.backup_download, composer), "backup_download", !running, () -> {
                actions.download.invoke(typed(passphrase), remembering);
                return Unit.INSTANCE;
            }, composer);
            // Upload found the server copy changed: replacing it waits for this confirmation.
            String waiting = status.activeVaultId;
            ScreenRows.part(-1208323615, waiting != null, () -> ScreenRows.button(StringResources.stringResource(R.string.fm_replace, composer), "backup_confirm_upload", !running, () -> {
                actions.confirmUpload.invoke(waiting);
                return Unit.INSTANCE;
            }, composer), composer);
            ScreenRows.button(StringResources.stringResource(R.string.backup_history, composer), "backup_history", !running, () -> {
                actions.listHistory.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }, composer);
            // Forgetting the target's saved passphrase and sync record on this device, after a
            // confirmation; the backups on the server stay.
            MutableValue forgetting = ScreenRows.remember(Boolean.FALSE, composer);
            boolean asking = Boolean.TRUE.equals(forgetting.getValue());
            ScreenRows.button(StringResources.stringResource(R.string.backup_forget, composer), "backup_forget", !running && !asking, () -> {
                forgetting.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.part(-1208323619, asking, () -> {
                ScreenRows.text(StringResources.stringResource(R.string.backup_forget_confirm, composer), "backup_forget_confirm", composer);
                ScreenRows.button(StringResources.stringResource(R.string.common_ok, composer), "backup_forget_ok", !running, () -> {
                    forgetting.setValue(Boolean.FALSE);
                    actions.forget.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, composer);
                ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "backup_forget_cancel", true, () -> {
                    forgetting.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, composer);
            }, composer);
            // A null history list is drawn as an empty one.
            List history = status.history == null ? Collections.emptyList() : status.history;
            for (Object item : history) {
                BackupHistoryEntry entry = (BackupHistoryEntry) item;
                composer.startMovableGroup(-1208323611, entry.entryId);
                // The label uses the device's default date and time format of createdAt, read as
                // milliseconds since the epoch.
                ScreenRows.button(StringResources.formatted(R.string.backup_restore, new Object[]{java.text.DateFormat.getDateTimeInstance().format(new java.util.Date(entry.createdAt))}, composer),
                        "backup_restore_" + entry.entryId, !running, () -> {
                            // A restore passes the typed passphrase, but not the remember choice.
                            actions.restore.invoke(entry, typed(passphrase));
                            return Unit.INSTANCE;
                        }, composer);
                composer.end(false);
            }
        }
        composer.end(false);
        ImportPreview preview = status.importPreview;
        // The preview block is keyed by the preview object itself.
        composer.startMovableGroup(-1208323614, preview);
        if (preview != null) {
            ScreenRows.text(StringResources.stringResource(R.string.backup_preview, composer), "backup_preview", composer);
            ScreenRows.text(StringResources.formatted(R.string.backup_preview_counts, new Object[]{preview.added, preview.unchanged, preview.conflicts.size()}, composer), "backup_preview_counts", composer);
            // Each conflict keeps the version on this device or takes the backup's (its source is then chosen).
            MutableValue chosen = ScreenRows.remember(Collections.emptySet(), composer);
            Set picked = (Set) chosen.getValue();
            for (Object item : preview.conflicts) {
                ImportConflict conflict = (ImportConflict) item;
                String tag = "backup_conflict_" + conflict.ordinal;
                ScreenRows.text(conflict.kind + ": " + conflict.detail, tag, composer);
                for (boolean replace : new boolean[]{false, true}) {
                    String label = StringResources.stringResource(replace ? R.string.fm_replace : R.string.ui_keep, composer);
                    // The marker goes on "replace" when the source is in the set and on "keep"
                    // when it isn't; for example, an unpicked source has contains false, which
                    // equals replace only for the keep button.
                    ScreenRows.button((picked.contains(conflict.source) == replace ? "\u25CF " : "") + label, tag + (replace ? "_replace" : "_keep"), true, () -> {
                        // The current set is copied, changed, and stored as a new unmodifiable
                        // set, so the value held in state is never changed in place.
                        Set<Object> next = new LinkedHashSet<>((Set) chosen.getValue());
                        if (replace) {
                            next.add(conflict.source);
                        } else {
                            next.remove(conflict.source);
                        }
                        chosen.setValue(Collections.unmodifiableSet(next));
                        return Unit.INSTANCE;
                    }, composer);
                }
            }
            ScreenRows.button(StringResources.stringResource(R.string.backup_apply, composer), "backup_apply", true, () -> {
                // The conflicts chosen take the backup's version; the others keep this device's.
                actions.commitImport.invoke(new ImportDecision(false, (Set) chosen.getValue(), false, preview.operationId));
                return Unit.INSTANCE;
            }, composer);
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "backup_cancel", true, () -> {
                actions.cancel.invoke();
                return Unit.INSTANCE;
            }, composer);
        }
        // Closes the preview group, then the section's outer group.
        composer.end(false);
        composer.end(false);
    }

    /** The typed passphrase, or null for the one saved on this device. */
    private static String typed(MutableValue passphrase) {
        // Only an empty field counts as no passphrase; a passphrase of only spaces is sent as
        // typed.
        String text = (String) passphrase.getValue();
        return text.isEmpty() ? null : text;
    }
}
