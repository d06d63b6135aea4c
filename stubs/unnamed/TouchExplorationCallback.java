// Stand-in for TouchExplorationCallback (outside code): Material 3's rememberAccessibilityState dispose handler, which unregisters its accessibility listeners (the stand-in registers none, so there is nothing to undo).
package unnamed;

import android.view.accessibility.AccessibilityManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TouchExplorationCallback implements Function0 {
    public final AccessibilityState state;
    public final AccessibilityManager manager;
    public final byte kind;

    public TouchExplorationCallback(AccessibilityState state, AccessibilityManager manager, byte kind) {
        this.state = state;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
