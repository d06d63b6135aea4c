package unnamed;

/**
 * Marks a type; it declares no members.
 */
public interface MarkerInterface {
}
