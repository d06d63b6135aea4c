package unnamed;

/**
 * The change a VisibilityListener is told about when a visibility transition starts or finishes.
 */
public interface VisibilityChange {
}
