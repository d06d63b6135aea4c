// Stand-in for VisibilityState (outside code): a Compose state that knows whether its content is shown.
package unnamed;

public interface VisibilityState {
    boolean isVisible();
}
