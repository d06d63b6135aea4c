package unnamed;

/** A value restored from saved state, wrapped in a new state holder. */
public interface StoredValue {
}
