/*
 * Runs one of three pointer-input handlers chosen by kind, with entry and item as captured state.
 * Kind 0 runs an AuthFlowCoroutine over the pointer state and the gesture state. Kind 1 wires drag
 * callbacks built on a SelectionState. Any other kind runs a StateTransitionCoroutine. Each branch
 * returns the suspension marker when the inner call suspends and Unit otherwise, so the caller can
 * resume later.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GestureDispatcher implements PointerInputEventHandler {
    public final byte kind;
    public final Object entry;
    public final Object item;

    /**
     * The first argument goes to entry and the second to item, the reverse of the field order.
     */
    public GestureDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.entry = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(PointerInputScope p1, Continuation p2) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        Object item = this.item;
        Object entry = this.entry;
        switch (kind) {
            case 0: {
                Object obj = EventSupport.execute(new AuthFlowCoroutine(p1, (PointerStateHolder) entry, (GestureState) item, null, (byte) 0), p2);
                return obj == suspended ? obj : unit;
            }
            case 1: {
                SelectionState selectionState = (SelectionState) entry;
                ContinuationLambda shouldStartDrag = new ContinuationLambda(selectionState, item, (byte) 20);
                ClickHandler onDragStart = new ClickHandler(selectionState, (byte) 0);
                ClickHandler onDragEnd = new ClickHandler(selectionState, (byte) 1);
                ReleaseHandler releaseCallback = new ReleaseHandler(selectionState, (byte) 2);
                Object withContext = StringResources.runWith(p1, new GestureCallbacks(shouldStartDrag, onDragStart, onDragEnd, releaseCallback, null), p2);
                // Any result that is not the marker becomes Unit, so the following check only
                // passes the marker through.
                if (withContext != suspended) {
                    withContext = unit;
                }
                return withContext == suspended ? withContext : unit;
            }
            default: {
                Object obj = StringResources.runWith(p1, new StateTransitionCoroutine((Source) entry, (Target) item, null, (byte) 2), p2);
                return obj == suspended ? obj : unit;
            }
        }
    }
}
