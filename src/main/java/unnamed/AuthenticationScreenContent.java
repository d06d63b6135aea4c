/*
 * Draws either the list of saved authentications or one open editor, chosen by whether the
 * remembered editing value holds an AuthenticationEditor. Each list row counts the host profiles
 * that point at it and offers edit, remove and, when its key is found, export buttons that forward
 * to the given callbacks. The editor keeps its form in MutableValue fields, asks
 * callbacks.prepareKey for a key under its editorId before any keyed save, then passes an
 * AuthenticationEditRequest with a fresh EditorSaveOperation to saveAuthentication and watches
 * that operation to close itself or show a failure. Opening an editor calls beginEdit and closing
 * it calls discardEdit with the same editorId, so the two calls come in pairs.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import website.sung.mangossh.R;

/**
 * The authentication screen (ScreenMode 1): the saved authentications with the hosts that use
 * them, their keys to copy or share, and an editor that adds or edits one, with a key generated,
 * imported from its text, or kept.
 */
public final class AuthenticationScreenContent {
    private AuthenticationScreenContent() {
    }

    /**
     * @param settings the app settings (unused here)
     * @param authentications the saved authentications (TrackRef)
     * @param keys the saved keys (KeyEntry)
     * @param hosts the host profiles (SessionRecord), to count the hosts using each authentication
     * @param callbacks begin and discard an edit, prepare its key, save it
     * @param onSession asks the root to confirm the removal of the saved item whose id it is given
     * @param exportKey exportKey(keyId, part, target)
     * @param busy a key export or an authentication save is running
     */
    public static void Content(Object settings, List authentications, List keys, List hosts, AuthenticationCallbacks callbacks,
            Function1 onSession, Function3 exportKey, boolean busy, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        // Every startReplaceGroup or startMovableGroup below is matched by an end(false), and this
        // outer group closes last, at the end of the method; an added branch must keep the starts
        // and ends balanced.
        composer.startReplaceGroup(-1208323600);
        // Holds the open AuthenticationEditor, or null while the list shows; the buttons below set
        // it and the editor clears it on cancel or after a finished save.
        MutableValue editing = ScreenRows.remember(null, composer);
        AuthenticationEditor editor = (AuthenticationEditor) editing.getValue();
        if (editor != null) {
            // The group is keyed by the editor's random editorId, so each newly opened editor gets
            // its own group.
            composer.startMovableGroup(-1208323601, editor.editorId);
            editor.render(keys, callbacks, busy, editing, composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1208323603);
            // Like every list button, this one is disabled while busy; a null entry opens an empty
            // editor for a new authentication.
            ScreenRows.button(StringResources.stringResource(R.string.authentication_add, composer), "authentication_add", !busy, () -> {
                editing.setValue(AuthenticationEditor.open(null, callbacks));
                return Unit.INSTANCE;
            }, composer);
            for (Object item : authentications) {
                TrackRef entry = (TrackRef) item;
                // Rows are keyed by the authentication id rather than their position.
                composer.startMovableGroup(-1208323602, entry.id);
                String tag = "authentication_" + entry.id;
                // Counts the hosts whose authenticationId equals this id; for example, with three
                // hosts of which two name this entry, users is 2 and the plural string gets 2.
                // equals is called on entry.id, so a host with a null authenticationId never
                // matches.
                int users = 0;
                for (Object host : hosts) {
                    if (entry.id.equals(((SessionRecord) host).authenticationId)) {
                        users++;
                    }
                }
                ScreenRows.text(entry.name, tag, composer);
                ScreenRows.text(entry.username + " · " + StringResources.plural(R.plurals.authentication_used_by, users, new Object[]{users}, composer), tag + "_usage", composer);
                ScreenRows.button(StringResources.stringResource(R.string.common_edit, composer), tag + "_edit", !busy, () -> {
                    editing.setValue(AuthenticationEditor.open(entry, callbacks));
                    return Unit.INSTANCE;
                }, composer);
                // Removal is not done here: only the id goes to onSession, which asks the root to
                // confirm.
                ScreenRows.button(StringResources.stringResource(R.string.common_remove, composer), tag + "_remove", !busy, () -> {
                    onSession.invoke(entry.id);
                    return Unit.INSTANCE;
                }, composer);
                // A missing keyId or a keyId with no matching KeyEntry gives null, and then the
                // row shows no key lines or export buttons.
                KeyEntry key = keyOf(keys, entry.keyId);
                // This group wraps the conditional key buttons so that rows with and without a key
                // keep their own group structure.
                composer.startReplaceGroup(-1208323604);
                if (key != null) {
                    ScreenRows.text(key.keyType, tag + "_key", composer);
                    export(key, KeyExportPart.PUBLIC, FormatPublicDefault.INSTANCE, R.string.authentication_copy_public_key, tag + "_copy_public", exportKey, busy, composer);
                    export(key, KeyExportPart.PUBLIC, FormatOther.INSTANCE, R.string.authentication_share_public_key, tag + "_share_public", exportKey, busy, composer);
                    export(key, KeyExportPart.PRIVATE, FormatPublicDefault.INSTANCE, R.string.authentication_copy_private_key, tag + "_copy_private", exportKey, busy, composer);
                    export(key, KeyExportPart.PRIVATE, FormatOther.INSTANCE, R.string.authentication_share_private_key, tag + "_share_private", exportKey, busy, composer);
                    save(key, KeyExportPart.PUBLIC, "ssh_key.pub", R.string.authentication_save_public_key, tag + "_save_public", exportKey, busy, composer);
                    save(key, KeyExportPart.PRIVATE, "ssh_key.pem", R.string.authentication_save_private_key, tag + "_save_private", exportKey, busy, composer);
                }
                // Closes the key group, then the row's movable group.
                composer.end(false);
                composer.end(false);
            }
            composer.end(false);
        }
        composer.end(false);
    }

    /**
     * One button that hands exportKey the key id, the part and the target; the list uses it four
     * times, for the public and the private part with each of the two targets.
     */
    private static void export(KeyEntry key, KeyExportPart part, KeyExportTarget target, int label, String tag, Function3 exportKey, boolean busy, UiComposer composer) {
        ScreenRows.button(StringResources.stringResource(label, composer), tag, !busy, () -> {
            exportKey.invoke(key.id, part, target);
            return Unit.INSTANCE;
        }, composer);
    }

    /**
     * Saves a part of the key into a document the user creates, offered as ssh_key.pub for the public part and
     * ssh_key.pem for the private one (as SshKeyScreenContent case 1 does).
     */
    private static void save(KeyEntry key, KeyExportPart part, String fileName, int label, String tag, Function3 exportKey, boolean busy,
            UiComposer composer) {
        // The user creates the document, with fileName offered as its name; its Uri is wrapped in
        // a FormatPrivate as the export target.
        ScreenRows.pickButton(new ActivityResultContracts.CreateDocument("application/octet-stream"), fileName,
                StringResources.stringResource(label, composer), tag, !busy, uri -> {
            exportKey.invoke(key.id, part, new FormatPrivate((Uri) uri));
            return Unit.INSTANCE;
        }, composer);
    }

    /**
     * A linear search by id: a null id returns null at once, the first match wins if ids repeat,
     * and no match gives null.
     */
    static KeyEntry keyOf(List keys, String id) {
        if (id == null) {
            return null;
        }
        for (Object item : keys) {
            if (((KeyEntry) item).id.equals(id)) {
                return (KeyEntry) item;
            }
        }
        return null;
    }

    /** The message for a key the editor could not prepare, as KeyLoadAction words it. */
    static int keyFailure(Throwable error) {
        // The checks run in this order; any other throwable, or null, falls through to the generic
        // message_key_update_failed.
        if (error instanceof IncorrectPassphraseException) {
            return R.string.message_key_passphrase_incorrect;
        }
        if (error instanceof PassphraseRequiredException) {
            return R.string.message_key_passphrase_required;
        }
        if (error instanceof DsaKeyUnsupportedException) {
            return R.string.ssh_dsa_unsupported;
        }
        if (error instanceof KeyEncryptionUnsupportedException) {
            return R.string.ssh_key_encryption_unsupported;
        }
        return R.string.message_key_update_failed;
    }

    /**
     * One open editor: its id (the view model keeps the key prepared for it under this id), the
     * authentication it edits (null for a new one) and its fields.
     */
    static final class AuthenticationEditor {
        /**
         * A new random id for every editor, so reopening the same authentication gets a fresh id,
         * and with it a fresh prepared key.
         */
        final String editorId;
        final TrackRef entry;
        final MutableValue name;
        final MutableValue username;
        final MutableValue password;
        final MutableValue keyMode;
        final MutableValue algorithm;
        final MutableValue keyText;
        final MutableValue passphrase;
        final MutableValue confirmation;
        /**
         * Holds the prepared key's public key line as a String, not the PreparedKey; the save
         * button stays disabled while it is null in any key mode.
         */
        final MutableValue preparedKey;
        /**
         * Holds a string resource id (Integer) for the error line, or null when none shows.
         */
        final MutableValue message;
        /**
         * The save in progress, kept so that render can watch it and close can cancel it.
         */
        final MutableValue operation;

        private AuthenticationEditor(TrackRef entry) {
            this.editorId = UUID.randomUUID().toString();
            this.entry = entry;
            this.name = StateFactory.mutableStateOf(entry == null ? "" : entry.name);
            this.username = StateFactory.mutableStateOf(entry == null ? "" : entry.username);
            // A saved null password shows as an empty field; the save turns an empty field back
            // into null.
            this.password = StateFactory.mutableStateOf(entry == null || entry.password == null ? "" : entry.password);
            // "keep" the saved key, "generate" a new one, "import" one from its text, or "none".
            this.keyMode = StateFactory.mutableStateOf(entry != null && entry.keyId != null ? "keep" : "none");
            this.algorithm = StateFactory.mutableStateOf(KeyType2.ED25519);
            this.keyText = StateFactory.mutableStateOf("");
            this.passphrase = StateFactory.mutableStateOf("");
            this.confirmation = StateFactory.mutableStateOf("");
            this.preparedKey = StateFactory.mutableStateOf(null);
            this.message = StateFactory.mutableStateOf(null);
            this.operation = StateFactory.mutableStateOf(null);
        }

        /**
         * Use open rather than the constructor: beginEdit must learn the editorId before
         * prepareKey or saveAuthentication use it.
         */
        static AuthenticationEditor open(TrackRef entry, AuthenticationCallbacks callbacks) {
            AuthenticationEditor editor = new AuthenticationEditor(entry);
            callbacks.beginEdit.invoke(editor.editorId);
            return editor;
        }

        /**
         * The running save is cancelled first, then the view model drops the editor's state, and
         * clearing editing brings the list back.
         */
        void close(AuthenticationCallbacks callbacks, MutableValue editing) {
            EditorSaveOperation running = (EditorSaveOperation) operation.getValue();
            if (running != null) {
                running.cancel();
            }
            callbacks.discardEdit.invoke(editorId);
            editing.setValue(null);
        }

        void render(List keys, AuthenticationCallbacks callbacks, boolean busy, MutableValue editing, UiComposer composer) {
            ScreenRows.labeledField(name, R.string.authentication_name, "authentication_form_name", false, 8, composer);
            ScreenRows.labeledField(username, R.string.ui_username, "authentication_form_username", false, 8, composer);
            ScreenRows.labeledField(password, R.string.authentication_password_field, "authentication_form_password", false, 8, composer);
            String mode = (String) keyMode.getValue();
            // The options are drawn in this fixed order; "keep" is skipped without a saved key, so
            // a new authentication shows three choices.
            for (String option : new String[]{"none", "keep", "generate", "import"}) {
                if (option.equals("keep") && (entry == null || entry.keyId == null)) {
                    continue;
                }
                composer.startMovableGroup(-1208323605, option);
                int label = option.equals("none") ? R.string.authentication_no_key : option.equals("keep") ? R.string.authentication_keep_key
                        : option.equals("generate") ? R.string.authentication_generate_key : R.string.authentication_import_key;
                ScreenRows.button((option.equals(mode) ? "● " : "") + StringResources.stringResource(label, composer), "authentication_form_key_" + option, true, () -> {
                    // Switching mode also drops the prepared key and the message, so a key
                    // prepared for another mode can't be saved; it must be prepared again.
                    keyMode.setValue(option);
                    preparedKey.setValue(null);
                    message.setValue(null);
                    return Unit.INSTANCE;
                }, composer);
                composer.end(false);
            }
            // The mode-specific fields sit in a group keyed by the mode, so switching mode swaps
            // the whole block.
            composer.startMovableGroup(-1208323606, mode);
            if (mode.equals("generate")) {
                ScreenRows.text(StringResources.stringResource(R.string.ui_key_algorithm, composer), "authentication_form_algorithm_label", composer);
                for (KeyType2 kind : KeyType2.values()) {
                    ScreenRows.button((kind == algorithm.getValue() ? "● " : "") + kind.label, "authentication_form_algorithm_" + kind.name(), true, () -> {
                        algorithm.setValue(kind);
                        // Picking another algorithm also drops any prepared key, which forces the
                        // key to be generated again.
                        preparedKey.setValue(null);
                        return Unit.INSTANCE;
                    }, composer);
                }
            } else if (mode.equals("import")) {
                ScreenRows.labeledField(keyText, R.string.authentication_key_text, "authentication_form_key_text", false, 8, composer);
                importFromFile(composer);
            }
            // A new key's passphrase is typed twice (as in the key form) and the key is made only when both agree.
            boolean confirmed = true;
            if (mode.equals("generate")) {
                ScreenRows.passphraseFields((String) passphrase.getValue(), setter(passphrase), (String) confirmation.getValue(), setter(confirmation),
                        StringResources.stringResource(R.string.ui_key_passphrase_optional, composer), composer);
                // For example, "abc" and "abd" give false, and the prepare button is disabled; in
                // other modes confirmed stays true and only one passphrase field shows.
                confirmed = passphrase.getValue().equals(confirmation.getValue());
            } else if (!mode.equals("none")) {
                ScreenRows.labeledField(passphrase, R.string.ui_key_passphrase_optional, "authentication_form_passphrase", false, 8, composer);
            }
            if (!mode.equals("none")) {
                ScreenRows.button(StringResources.stringResource(R.string.authentication_prepare_key, composer), "authentication_form_prepare", !busy && confirmed, () -> {
                    prepare(callbacks);
                    return Unit.INSTANCE;
                }, composer);
            }
            composer.end(false);
            String publicKey = (String) preparedKey.getValue();
            // The public key line shows only after a successful prepare.
            ScreenRows.part(-1208323607, publicKey != null, () -> ScreenRows.text(publicKey, "authentication_form_public_key", composer), composer);
            EditorSaveOperation pending = (EditorSaveOperation) operation.getValue();
            // Keyed by the pending operation, so each new save gets its own group for the states
            // collected from it.
            composer.startMovableGroup(-1208323608, pending);
            if (pending != null) {
                // A completed save closes the editor the same way as cancel, except that nothing
                // is cancelled.
                if (Boolean.TRUE.equals(StateCollection.collectAsState(pending.completed, composer).getValue())) {
                    callbacks.discardEdit.invoke(editorId);
                    editing.setValue(null);
                }
                Object failure = StateCollection.collectAsState(pending.failure, composer).getValue();
                // Only a ConnectionFailure sets the message; a failure of any other type leaves
                // the message as it was.
                if (failure instanceof ConnectionFailure) {
                    message.setValue(((ConnectionFailure) failure).messageRes);
                }
            }
            composer.end(false);
            Object shown = message.getValue();
            ScreenRows.part(-1208323609, shown instanceof Integer, () -> ScreenRows.text(StringResources.stringResource((Integer) shown, composer), "authentication_form_error", composer), composer);
            // A new or changed key must be prepared before the save; "none" saves a password only.
            boolean keyReady = mode.equals("none") || publicKey != null;
            ScreenRows.button(StringResources.stringResource(R.string.editor_save, composer), "authentication_form_save", !busy && keyReady, () -> {
                String typed = (String) password.getValue();
                // The operation is stored before saveAuthentication is called, so the next render
                // already watches it.
                EditorSaveOperation next = new EditorSaveOperation();
                operation.setValue(next);
                callbacks.saveAuthentication.invoke(new AuthenticationEditRequest(editorId, entry == null ? null : entry.id,
                        (String) name.getValue(), (String) username.getValue(), typed.isEmpty() ? null : typed, !mode.equals("none")), next);
                return Unit.INSTANCE;
            }, composer);
            // Cancel stays enabled even while busy, because close cancels a running save.
            ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "authentication_form_cancel", true, () -> {
                close(callbacks, editing);
                return Unit.INSTANCE;
            }, composer);
        }

        /**
         * A key file picked on the device fills the key field with its text, read off the main thread up to 1 MiB
         * (ReadUriTask kind 0); a file that can't be read says so and leaves the field as it was.
         */
        private void importFromFile(UiComposer composer) {
            // The context is taken here, during composition, for ReadUriTask, which runs later on
            // the IO dispatcher.
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            // The coroutine scope is created only while this slot still holds
            // ComposeStatics.EMPTY; after that, later compositions reuse the stored scope.
            Object scope = composer.rememberedValue();
            if (scope == ComposeStatics.EMPTY) {
                scope = ChannelFactory.createCoroutineScope(composer);
                composer.updateRememberedValue(scope);
            }
            CoroutineScope reads = (CoroutineScope) scope;
            ScreenRows.pickButton(new ActivityResultContracts.OpenDocument(), new String[]{"*/*"},
                    StringResources.stringResource(R.string.authentication_import_key_file, composer), "authentication_form_key_file", true, uri -> {
                BuildersKt.launch(reads, Dispatchers.getIO(), CoroutineStart.DEFAULT, (ignored, continuation) -> {
                    try {
                        // The read task is run directly; a non-null text fills the key field and
                        // clears any earlier error.
                        Object text = new ReadUriTask(context, (Uri) uri, null, (byte) 0).invokeSuspend(Unit.INSTANCE);
                        if (text != null) {
                            keyText.setValue(text);
                            message.setValue(null);
                            return Unit.INSTANCE;
                        }
                    } catch (Exception e) {
                        // Reported below with an unreadable file.
                    }
                    // Both a null result and a thrown exception end here, leaving the key text
                    // untouched.
                    message.setValue(R.string.message_key_update_failed);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }, composer);
        }

        /**
         * Wraps a MutableValue as a callback that stores whatever text it gets, as
         * passphraseFields needs for its two fields.
         */
        private static Function1 setter(MutableValue value) {
            return text -> {
                value.setValue(text);
                return Unit.INSTANCE;
            };
        }

        /** Asks the view model for the key of the chosen mode; its public key line or its failure shows. */
        void prepare(AuthenticationCallbacks callbacks) {
            String mode = (String) keyMode.getValue();
            String typed = (String) passphrase.getValue();
            // An empty passphrase is sent as null.
            String secret = typed.isEmpty() ? null : typed;
            AuthenticationKeyRequest request;
            // The prepare button is drawn only for modes other than "none", so the else branch
            // below serves "keep", where entry and its keyId are always set.
            if (mode.equals("generate")) {
                KeyType2 kind = (KeyType2) algorithm.getValue();
                request = new GenerateKey(kind, kind.label, secret);
            } else if (mode.equals("import")) {
                request = new ImportKey((String) keyText.getValue(), secret);
            } else {
                request = new KeyAuth(entry.keyId, secret);
            }
            // The old error is cleared before the request, so only the new result's outcome shows.
            message.setValue(null);
            Function2 onResult = (key, error) -> {
                // On success, only the public key line is kept here; the key stays with the view
                // model under editorId.
                if (key != null) {
                    preparedKey.setValue(((PreparedKey) key).publicKey());
                } else {
                    message.setValue(keyFailure((Throwable) error));
                }
                return Unit.INSTANCE;
            };
            callbacks.prepareKey.invoke(editorId, request, onResult);
        }
    }
}
