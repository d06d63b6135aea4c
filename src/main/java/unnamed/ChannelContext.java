package unnamed;

/** The receiver of a channel's EOF coroutine. */
public interface ChannelContext {
}
