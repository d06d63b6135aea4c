package unnamed;

/**
 * Outcome of one keep-alive round trip; TimedSuccess is the answered case.
 */
public abstract class KeepAliveResult {
}
