// Stand-in for GesturePointerHandler (outside code): the Compose pointer-input handler of a gesture modifier (scope, held value, key, latest config); the stand-in delivers no pointer events, so it returns at once.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class GesturePointerHandler implements PointerInputEventHandler {
    public final CoroutineScope scope;
    public final LazyValue holder;
    public final ErrorHandler key;
    public final LazyValue config;

    public GesturePointerHandler(CoroutineScope scope, LazyValue holder, ErrorHandler key, LazyValue config) {
        this.scope = scope;
        this.holder = holder;
        this.key = key;
        this.config = config;
    }

    @Override
    public Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
