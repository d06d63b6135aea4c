package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Configures a channel state for OPEN_CONFIRMED. It pairs a one-element action set holding
 * COMPLETE_OPEN with parsed-packet handling and the caller's handler function.
 */
public final class OpenConfirmedState extends ChannelStateBase {
    public OpenConfirmedState(Function2 binaryFunction) {
        super(ProtocolState.OPEN_CONFIRMED, CoroutineScope2.setOf(CloseAction.COMPLETE_OPEN), ParseMode.PARSED_PACKET, binaryFunction, 32);
    }
}
