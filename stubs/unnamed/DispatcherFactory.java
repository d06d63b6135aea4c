// Stand-in for the static holder DispatcherFactory (outside code): kotlinx.coroutines' callUndeliveredElement, as a channel's undelivered-element hook calls it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class DispatcherFactory {
    private DispatcherFactory() {
    }

    // Hands element to onUndelivered; a failure goes to the context's exception handler.
    public static void reportUndelivered(Function1 onUndelivered, Object element, CoroutineContext context) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable e) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, new RuntimeException("Exception in undelivered element handler for " + element, e));
        }
    }
}
