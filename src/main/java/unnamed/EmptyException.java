/*
 * Checked exception with no message, cause or extra state.
 */
package unnamed;

public final class EmptyException extends Exception {
    public EmptyException() {
        super();
    }
}
