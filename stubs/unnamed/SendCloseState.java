// Stand-in for the embedded SSH library's channel lifecycle event SEND_CLOSE.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/** Stand-in for the embedded SSH library's channel lifecycle event SEND_CLOSE. */
public final class SendCloseState extends ChannelStateBase {
    public SendCloseState(Function2 handler) {
        super(ProtocolState.SEND_CLOSE, Collections.singleton(CloseAction.SEND_CLOSE), ParseMode.LOCAL_COMMAND, handler, 0);
    }
}
