package unnamed;

/**
 * Shared base of small value holders (the sntrup761 public key bytes among them); it adds no state.
 */
public abstract class ValueBase {
}
