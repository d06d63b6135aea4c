/*
 * Fixes every base state setting except the callback: RECEIVE_REQUEST, DELIVER_REQUEST close
 * action, parsed-packet mode, 48.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ReceiveRequestState extends ChannelStateBase {
    public ReceiveRequestState(Function2 callback) {
        super(ProtocolState.RECEIVE_REQUEST, CoroutineScope2.of(CloseAction.DELIVER_REQUEST), ParseMode.PARSED_PACKET, callback, 48);
    }
}
