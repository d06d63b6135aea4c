package unnamed;

/**
 * A remote path the user typed that cannot be parsed for the server's path style (the editor's
 * save-as dialog marks its input invalid on it). Unchecked.
 */
public final class PathParseException extends IllegalArgumentException {
    public PathParseException(String message) {
        super(message);
    }
}
