package unnamed;

/**
 * Says whether a thing is transient; TransientAware answers no unless it is told otherwise.
 */
public interface TransientSupport {
    boolean isTransient();
}
