package unnamed;

/** The embedded tailnet node's state as the peer row shows it. */
public final class EditorState {
    public final Object state;

    public EditorState(Object state) {
        this.state = state;
    }
}
