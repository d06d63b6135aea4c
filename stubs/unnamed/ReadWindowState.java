// Stand-in for the embedded SSH library's channel lifecycle event READ_WINDOW.
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function2;

/** Stand-in for the embedded SSH library's channel lifecycle event READ_WINDOW. */
public final class ReadWindowState extends ChannelStateBase {
    public ReadWindowState(Function2 handler) {
        super(ProtocolState.READ_WINDOW, Collections.singleton(CloseAction.DELIVER_DATA), ParseMode.LOCAL_COMMAND, handler, 0);
    }
}
