package unnamed;

/**
 * Joins CaptureState and CollectorScope into one type and adds no members.
 */
public interface CaptureCallbacks extends CaptureState, CollectorScope {
}
