package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import website.sung.mangossh.R;

/**
 * The host editor, shown by MainScreen in the main screen's place while the hosts screen has a host
 * open for editing (MainScreen's hostsState): the host's name, address, port and user, bound to a
 * remembered HostEditorController. Save checks the host against the vault (the first tab that
 * blocks it is named), stores it through the view model and closes the editor once stored; Cancel
 * closes it.
 */
final class HostEditorScreen implements Function3 {
    final SessionViewModel viewModel;
    final SessionRecord host;
    final VaultSnapshot vault;
    final MutableValue editing;

    HostEditorScreen(SessionViewModel viewModel, SessionRecord host, VaultSnapshot vault, MutableValue editing) {
        this.viewModel = viewModel;
        this.host = host;
        this.vault = vault;
        this.editing = editing;
    }

    @Override
    public Object invoke(Object padding, Object composerObj, Object changed) {
        UiComposer composer = (UiComposer) composerObj;
        // Each host opened gets an editor of its own.
        composer.startMovableGroup(-1208323640, this.host);
        HostEditorController controller = (HostEditorController) ScreenRows.remember(new HostEditorController(HostEditorState.of(this.host)), composer).getValue();
        // Whether a save was refused: from then on the tab that blocks saving is named.
        MutableValue refused = ScreenRows.remember(false, composer);
        MutableValue operation = ScreenRows.remember(null, composer);
        HostEditorState state = (HostEditorState) StateCollection.collectAsState(controller.state, composer).getValue();

        boolean stored = false;
        for (Object item : this.vault.profiles) {
            stored |= ((SessionRecord) item).id.equals(this.host.id);
        }
        ScreenRows.text(StringResources.stringResource(stored ? R.string.ui_edit_server : R.string.ui_new_server, composer), "host_editor_title", composer);
        field(R.string.ui_name, "host_editor_name", state.name, text -> controller.getState().withText(text, controller.getState().host, controller.getState().port, controller.getState().username), controller, composer);
        field(R.string.ui_host, "host_editor_host", state.host, text -> controller.getState().withText(controller.getState().name, text, controller.getState().port, controller.getState().username), controller, composer);
        field(R.string.ui_port, "host_editor_port", state.port, text -> controller.getState().withText(controller.getState().name, controller.getState().host, text, controller.getState().username), controller, composer);
        field(R.string.ui_username, "host_editor_username", state.username, text -> controller.getState().withText(controller.getState().name, controller.getState().host, controller.getState().port, text), controller, composer);

        Set invalid = HostEditorModel.invalidTabs(state, this.vault.profiles, this.vault.keys, this.vault.snippets, this.vault.authentications);
        ScreenRows.part(-1208323641, Boolean.TRUE.equals(refused.getValue()) && !invalid.isEmpty(), () -> ScreenRows.text(StringResources.getString(R.string.host_editor_save_blocked,
                new Object[]{ComposeUtilsKt.getTabTitle(controller.getSection(), composer)}, composer), "host_editor_save_error", composer), composer);
        EditorSaveOperation pending = (EditorSaveOperation) operation.getValue();
        composer.startMovableGroup(-1208323642, pending);
        if (pending != null) {
            if (Boolean.TRUE.equals(StateCollection.collectAsState(pending.completed, composer).getValue())) {
                this.editing.setValue(null);
            }
            Object failure = StateCollection.collectAsState(pending.failure, composer).getValue();
            ScreenRows.part(-1208323643, failure != null, () -> ScreenRows.text(UserMessages.resolve(failure, composer), "host_editor_failure", composer), composer);
        }
        composer.end(false);

        ScreenRows.button(StringResources.stringResource(R.string.editor_save, composer), "host_editor_save", true, () -> {
            SessionRecord record = controller.save(this.vault.profiles, this.vault.keys, this.vault.snippets, this.vault.authentications);
            refused.setValue(record == null);
            if (record != null) {
                EditorSaveOperation next = new EditorSaveOperation();
                operation.setValue(next);
                this.viewModel.saveHost(record, next);
            }
            return Unit.INSTANCE;
        }, composer);
        ScreenRows.button(StringResources.stringResource(R.string.common_cancel, composer), "host_editor_cancel", true, () -> {
            EditorSaveOperation running = (EditorSaveOperation) operation.getValue();
            if (running != null) {
                running.cancel();
            }
            this.editing.setValue(null);
            return Unit.INSTANCE;
        }, composer);
        composer.end(false);
        return Unit.INSTANCE;
    }

    /** A text field under its label showing [value]; each edit becomes the controller's state [edit] returns. */
    private static void field(int label, String tag, String value, Function1<String, HostEditorState> edit, HostEditorController controller, UiComposer composer) {
        ScreenRows.text(StringResources.stringResource(label, composer), tag + "_label", composer);
        Function1 onChange = text -> {
            controller.update(edit.invoke((String) text));
            return Unit.INSTANCE;
        };
        ResultHolder2.textField(value, onChange, ModifierFactory.testTag(ModifierDefaults.fillWidth, tag), true, false,
                null, null, null, null, false, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }
}
