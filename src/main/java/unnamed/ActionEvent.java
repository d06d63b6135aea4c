package unnamed;

/** An entry of an action list; pinned entries sort first (MultiKeyComparator kind 4). */
public final class ActionEvent {
    public final boolean pinned;

    public ActionEvent(boolean pinned) {
        this.pinned = pinned;
    }
}
