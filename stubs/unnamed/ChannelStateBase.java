// Stand-in for the embedded SSH library's channel lifecycle event:
package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the embedded SSH library's channel lifecycle event: which lifecycle step it is,
 * what the channel does on close in that step, whether it comes from a parsed packet or a local
 * command, and the suspending handler run when the lifecycle accepts it.
 */
public abstract class ChannelStateBase {
    public final ProtocolState state;
    public final Set<CloseAction> closeActions;
    public final ParseMode parseMode;
    public final Function2 handler;

    /** defaults is the Kotlin default-argument mask of the library's constructor; it is unused. */
    public ChannelStateBase(ProtocolState state, Set closeActions, ParseMode parseMode, Function2 handler, int defaults) {
        this.state = state;
        this.closeActions = closeActions;
        this.parseMode = parseMode;
        this.handler = handler;
    }

    /** The close actions of this step, as the channel's close handler reads them. */
    public Set<CloseAction> getActions() {
        return closeActions;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + state + ")";
    }
}
