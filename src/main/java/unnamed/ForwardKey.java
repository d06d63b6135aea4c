package unnamed;

/**
 * The key of something a session runs besides its terminal, such as a port forward.
 */
public interface ForwardKey {
}
