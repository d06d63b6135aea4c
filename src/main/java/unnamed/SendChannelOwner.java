package unnamed;

import kotlinx.coroutines.channels.SendChannel;

/** Something that owns a channel to send Unit signals into; channel() is null when it has none. */
public interface SendChannelOwner {
    SendChannel channel();
}
