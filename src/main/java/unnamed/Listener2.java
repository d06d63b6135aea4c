package unnamed;

/**
 * Common base of the listener interfaces a node can implement; it declares no members of its own.
 */
public interface Listener2 {
}
