/*
 * Checked exception whose only payload is the ErrorType in its error field.
 */
package unnamed;

public final class SessionException extends Exception {
    public final ErrorType error;

    public SessionException(ErrorType errorType) {
        this.error = errorType;
    }
}
