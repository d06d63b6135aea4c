// Stand-in for MiddleInfoCheck (outside code): Compose foundation's Selection.isCollapsed lambda: clears the latch when a middle selectable has text.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MiddleInfoCheck implements Function1 {
    public final BooleanLatch latch;
    public final byte kind;

    public MiddleInfoCheck(BooleanLatch latch, byte kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object info) {
        if (((SelectableEntry) info).layoutResult.input.text.content.length() != 0) {
            latch.value = false;
        }
        return Unit.INSTANCE;
    }
}
