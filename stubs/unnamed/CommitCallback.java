// Stand-in for CommitCallback (outside code): Compose ui's callback run for a node whose observed reads changed.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CommitCallback implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object node) {
        if (node instanceof DrawLayerNode) {
            ((DrawLayerNode) node).pendingDraw = true;
        }
        return Unit.INSTANCE;
    }
}
