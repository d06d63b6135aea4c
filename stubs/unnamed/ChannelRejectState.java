// Stand-in for the embedded SSH library's channel lifecycle event REJECT_OPEN.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/** Stand-in for the embedded SSH library's channel lifecycle event REJECT_OPEN. */
public final class ChannelRejectState extends ChannelStateBase {
    public ChannelRejectState(Function2 handler) {
        super(ProtocolState.REJECT_OPEN, Collections.singleton(CloseAction.SEND_CLOSE), ParseMode.LOCAL_COMMAND, handler, 0);
    }
}
