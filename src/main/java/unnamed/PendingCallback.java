package unnamed;

/** A callback that waits to be run, as BoolRefPair holds it next to its enabled flag. */
public interface PendingCallback {
}
