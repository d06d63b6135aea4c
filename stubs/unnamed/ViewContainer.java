// Stand-in for ViewContainer (outside code): the Compose text field node as the UI code calls it: focus callback, pinned handle, coordinator and input panel.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class ViewContainer extends NodeLink {
    public FocusChangeCallback callback;
    public ReferenceCounted pinnedRef;
    public NodeCoordinator coordinator;
    public ErrorHandler errorHandler;
    public PanelState panelState;
    private CoroutineScope scope;

    public CoroutineScope getScope() {
        if (this.scope == null) {
            this.scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        }
        return this.scope;
    }

    // Redraws the input panel; the stand-in has none to redraw.
    public void refreshPanel() {
    }

    // Hands request (a PanelState to install or a PanelRestore) to the panel owner; the stand-in has none.
    public void swapPanel(ErrorHandler owner, Object request) {
    }
}
