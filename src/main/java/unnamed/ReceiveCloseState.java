/*
 * Channel state RECEIVE_CLOSE with actions SEND_CLOSE, CLOSE_INBOUND_STREAMS and CLOSE_CHANNEL,
 * parsed-packet mode and the given handler.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveCloseState extends ChannelStateBase {
    public ReceiveCloseState(Function2 handler) {
        super(ProtocolState.RECEIVE_CLOSE, SetUtils.setOf(new CloseAction[]{CloseAction.SEND_CLOSE, CloseAction.CLOSE_INBOUND_STREAMS, CloseAction.CLOSE_CHANNEL}), ParseMode.PARSED_PACKET, handler, 48);
    }
}
