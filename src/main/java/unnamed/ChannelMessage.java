package unnamed;

/**
 * Common base of the requests passed to the connection layer, such as OpenChannelMessage. Each
 * subclass carries its own fields and equality.
 */
public abstract class ChannelMessage {
}
