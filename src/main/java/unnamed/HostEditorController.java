package unnamed;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One open host editor: the state being edited and the tab on screen. save turns the state into
 * the profile to store once every tab is valid.
 */
public final class HostEditorController {
    public final MutableStateFlow<HostEditorState> state;
    public final MutableStateFlow<HostEditorTab> section;

    public HostEditorController(HostEditorState initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
        this.section = StateFlowKt.MutableStateFlow(HostEditorTab.MAIN);
    }

    public final HostEditorState getState() {
        return this.state.getValue();
    }

    public final HostEditorTab getSection() {
        return this.section.getValue();
    }

    public final void update(HostEditorState next) {
        this.state.setValue(next);
    }

    public final void select(HostEditorTab tab) {
        this.section.setValue(tab);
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
}
