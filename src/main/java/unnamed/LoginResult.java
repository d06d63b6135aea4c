package unnamed;

/** A result handed to its listener; a missing result is dropped. */
public interface LoginResult {
}
