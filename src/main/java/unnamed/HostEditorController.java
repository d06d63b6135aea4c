package unnamed;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import standin.compose.StateImpl;

/**
 * One open host editor (ComposeUtilsKt's host editor state, HostEditorKt's controller, HostEditorSection's
 * model): the draft being edited, the tab on show, whether the discard-changes dialog is up, and a draft
 * that conflicts with the saved host (null when there is none). Each change schedules a recomposition.
 * save turns the draft into the profile to store once every tab is valid.
 */
public final class HostEditorController implements HostEditorActions {
    /** The draft the editor was opened with, to tell whether anything changed. */
    public final HostEditorState initial;
    public final StateImpl draftState;
    public final StateImpl section = new StateImpl(HostEditorTab.MAIN);
    public final StateImpl discardVisible = new StateImpl(false);
    public final StateImpl conflictDraft = new StateImpl(null);

    public HostEditorController(HostEditorState initial) {
        this.initial = initial;
        this.draftState = new StateImpl(initial);
    }

    /**
     * The editor for current (a saved host), or for a new host: a copy of template without its id, or an
     * empty one.
     */
    public static HostEditorController create(SessionRecord current, SessionRecord template) {
        if (current != null) {
            return new HostEditorController(HostEditorState.of(current));
        }
        if (template != null) {
            HostEditorState t = HostEditorState.of(template);
            return new HostEditorController(new HostEditorState(null, t.name, t.host, t.port, t.username, t.protocol,
                    t.routingMode, t.connectionMode, t.authMethod, t.snippetId, t.compression, t.overrides, t.agent,
                    t.securityOverride, t.tmux, t.jumpHosts, t.legacyAlgorithms, t.moshServerCommand, t.favorite,
                    t.position, t.lastUsed, t.useCount));
        }
        return new HostEditorController(HostEditorState.empty());
    }

    public final HostEditorState getState() {
        return (HostEditorState) this.draftState.getValue();
    }

    public final HostEditorTab getSection() {
        return (HostEditorTab) this.section.getValue();
    }

    public final void update(HostEditorState next) {
        this.draftState.setValue(next);
    }

    public final void select(HostEditorTab tab) {
        this.section.setValue(tab);
    }

    @Override
    public void setLegacyAlgorithms(HostEditorState state, boolean enabled) {
        update(state.withPolicies(state.compression, state.agent, state.securityOverride, enabled));
    }

    /** Closing: an edited draft asks first (the discard dialog); an unedited one closes at once. */
    public void requestClose(kotlin.jvm.functions.Function0<?> onClose) {
        if (!this.initial.equals(getState())) {
            this.discardVisible.setValue(true);
        } else {
            onClose.invoke();
        }
    }

    /**
     * The profile to save, or null when a tab is invalid; then the editor shows the first invalid
     * tab. A new host gets a fresh id.
     */
    public final SessionRecord save(List<SessionRecord> servers, List<KeyEntry> keys, List<SnippetEntry> snippets,
            List<TrackRef> accounts) {
        HostEditorState current = getState();
        Set<HostEditorTab> invalid = HostEditorModel.invalidTabs(current, servers, keys, snippets, accounts);
        if (!invalid.isEmpty()) {
            for (HostEditorTab tab : HostEditorTab.entriesList) {
                if (invalid.contains(tab)) {
                    select(tab);
                    break;
                }
            }
            return null;
        }
        return current.toRecord(UUID.randomUUID().toString());
    }

    /** The rememberSaveable saver: the editor is kept as it is (it lives as long as the process). */
    public static final Saver saver = new Saver();

    public static final class Saver {
        public Object save(Object state) {
            return state;
        }

        public Object restore(Object value) {
            return value;
        }
    }
}
