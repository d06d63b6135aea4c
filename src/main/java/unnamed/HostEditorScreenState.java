package unnamed;

import standin.compose.StateImpl;

/**
 * What the host editor screen holds while it is open: the draft being edited (a HostEditorState), the
 * tab on show, whether the discard-changes dialog is up, and a draft that conflicts with the saved host
 * (null when there is none).
 */
public final class HostEditorScreenState {
    /** The draft the editor was opened with, to tell whether anything changed. */
    public final HostEditorState initial;
    public final StateImpl draftState;
    public final StateImpl tab = new StateImpl(HostEditorTab.MAIN);
    public final StateImpl discardVisible = new StateImpl(false);
    public final StateImpl conflictDraft = new StateImpl(null);

    public HostEditorScreenState(HostEditorState initial) {
        this.initial = initial;
        this.draftState = new StateImpl(initial);
    }

    /**
     * The state for editing current (a saved host), or a new host: a copy of template without its id, or an
     * empty one.
     */
    public static HostEditorScreenState create(SessionRecord current, SessionRecord template) {
        if (current != null) {
            return new HostEditorScreenState(HostEditorState.of(current));
        }
        if (template != null) {
            HostEditorState t = HostEditorState.of(template);
            return new HostEditorScreenState(new HostEditorState(null, t.name, t.host, t.port, t.username, t.protocol,
                    t.routingMode, t.connectionMode, t.authMethod, t.snippetId, t.compression, t.overrides, t.agent,
                    t.securityOverride, t.tmux, t.jumpHosts, t.legacyAlgorithms, t.moshServerCommand, t.favorite,
                    t.position, t.lastUsed, t.useCount));
        }
        return new HostEditorScreenState(HostEditorState.empty());
    }

    public HostEditorState draft() {
        return (HostEditorState) draftState.getValue();
    }

    public void update(HostEditorState draft) {
        draftState.setValue(draft);
    }

    public HostEditorTab currentTab() {
        return (HostEditorTab) tab.getValue();
    }

    public void selectTab(HostEditorTab next) {
        tab.setValue(next);
    }

    /** Whether the draft was edited since the editor opened. */
    public boolean isDirty() {
        return draft() != initial;
    }

    /** Closing: an edited draft asks first (the discard dialog); an unedited one closes at once. */
    public void requestClose(kotlin.jvm.functions.Function0<?> onClose) {
        if (isDirty()) {
            discardVisible.setValue(true);
        } else {
            onClose.invoke();
        }
    }

    /** The rememberSaveable saver: the state is kept as it is (it lives as long as the process). */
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
