// Stand-in for FlingHandler (outside code): Compose foundation's FlingBehavior, as the scroll modifier takes it.
package unnamed;

public interface FlingHandler {
}
