// Stand-in for SheetTask (outside code): Material3's suspend block that moves a bottom sheet (kind 6: expand).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class SheetTask implements Function2 {
    public final SheetController controller;
    public final byte kind;

    public SheetTask(SheetController controller, Continuation completion, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.expand();
        return Unit.INSTANCE;
    }
}
