// Stand-in for the embedded SSH library's channel lifecycle event WINDOW_ADJUST.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/** Stand-in for the embedded SSH library's channel lifecycle event WINDOW_ADJUST. */
public final class WindowAdjustState extends ChannelStateBase {
    public WindowAdjustState(Function2 handler) {
        super(ProtocolState.WINDOW_ADJUST, Collections.singleton(CloseAction.DELIVER_DATA), ParseMode.PARSED_PACKET, handler, 0);
    }
}
