// Stand-in for androidx.customview's AbsSavedState.EMPTY_STATE (outside code): the marker state that stands for "no super state".
package unnamed;

public final class EmptyState extends BaseSavedState {
    public EmptyState() {
        super();
    }
}
