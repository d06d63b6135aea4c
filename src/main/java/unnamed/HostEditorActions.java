package unnamed;

/** What the host editor's toggles report back to. */
public interface HostEditorActions {
    /** The legacy SSH algorithms switch of state was set to enabled. */
    void setLegacyAlgorithms(HostEditorState state, boolean enabled);
}
