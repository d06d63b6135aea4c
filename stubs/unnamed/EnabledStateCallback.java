// Stand-in for EnabledStateCallback (outside code): Material 3's rememberAccessibilityState event handler: on ON_RESUME it reads the accessibility and touch-exploration flags again (the stand-in state keeps none, so it only reads them).
package unnamed;

import android.view.accessibility.AccessibilityManager;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnabledStateCallback implements Function1 {
    public final AccessibilityState state;
    public final AccessibilityManager manager;
    public final byte kind;

    public EnabledStateCallback(AccessibilityState state, AccessibilityManager manager, byte kind) {
        this.state = state;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        if (event == Lifecycle.Event.ON_RESUME && manager != null) {
            manager.isEnabled();
            manager.isTouchExplorationEnabled();
        }
        return Unit.INSTANCE;
    }
}
