// Stand-in for the embedded SSH library's channel lifecycle event RECEIVE_EOF.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/** Stand-in for the embedded SSH library's channel lifecycle event RECEIVE_EOF. */
public final class ReceiveEofState extends ChannelStateBase {
    public ReceiveEofState(Function2 handler) {
        super(ProtocolState.RECEIVE_EOF, Collections.singleton(CloseAction.CLOSE_INBOUND_STREAMS), ParseMode.PARSED_PACKET, handler, 0);
    }
}
