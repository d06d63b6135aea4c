package unnamed;

/**
 * The second type CaptureCallbacks joins with FlowCollector. No caller reads a member of it.
 */
public interface CaptureState {
}
