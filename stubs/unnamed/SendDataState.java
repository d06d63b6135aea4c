// Stand-in for the embedded SSH library's channel lifecycle event SEND_DATA.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/** Stand-in for the embedded SSH library's channel lifecycle event SEND_DATA. */
public final class SendDataState extends ChannelStateBase {
    public SendDataState(Function2 handler) {
        super(ProtocolState.SEND_DATA, Collections.singleton(CloseAction.DELIVER_DATA), ParseMode.LOCAL_COMMAND, handler, 0);
    }
}
