package unnamed;

/**
 * A connection's entry in the list of connections. TextContentLambda only tells whether there is
 * one.
 */
public final class ConnectionEntry {
}
