package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The host editor's back actions (kind 0 the system back, kind 1 the header's back button): focus is
 * cleared; a tab other than the main one goes back to the main tab, the main tab asks to close.
 */
public final class NavigationLambdas implements Function0<Object> {
    public final FocusManagerRef focusManager;
    public final HostEditorController state;
    public final Function0<Object> onClose;
    public final byte kind;

    public NavigationLambdas(FocusManagerRef focusManager, HostEditorController state, Function0<Object> onClose, byte kind) {
        this.focusManager = focusManager;
        this.state = state;
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("no navigation action " + kind);
        }
        focusManager.clearFocus(false);
        if (state.getSection() != HostEditorTab.MAIN) {
            state.select(HostEditorTab.MAIN);
        } else {
            state.requestClose(onClose);
        }
        return Unit.INSTANCE;
    }
}
