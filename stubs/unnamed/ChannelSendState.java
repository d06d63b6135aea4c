// Stand-in for the embedded SSH library's channel lifecycle event OPEN_FAILED.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/** Stand-in for the embedded SSH library's channel lifecycle event OPEN_FAILED. */
public final class ChannelSendState extends ChannelStateBase {
    public ChannelSendState(Function2 handler) {
        super(ProtocolState.OPEN_FAILED, Collections.singleton(CloseAction.CLOSE_CHANNEL), ParseMode.PARSED_PACKET, handler, 0);
    }
}
