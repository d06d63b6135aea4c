package unnamed;

/** Whether select-all is enabled, held in a state. */
public class SelectAllState {
    public final MutableValue enabled;

    public SelectAllState(MutableValue enabled) {
        this.enabled = enabled;
    }
}
