/*
 * KeyParseException subtype passing its message and cause unchanged to the superclass.
 */
package unnamed;

public final class WrappedException extends KeyParseException {
    public WrappedException(String message, Throwable exception) {
        super(message, exception);
    }
}
