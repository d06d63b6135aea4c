// Stand-in for ShowPanelBlock (outside code): the Compose observeReads block that reads the node's pinnable container into holder; no container is provided here, so it stays null.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ShowPanelBlock implements Function0 {
    public final Ref.ObjectRef holder;
    public final Object node;
    public final byte kind;

    public ShowPanelBlock(Ref.ObjectRef holder, Object node, byte kind) {
        this.holder = holder;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.holder.element = null;
        return Unit.INSTANCE;
    }
}
