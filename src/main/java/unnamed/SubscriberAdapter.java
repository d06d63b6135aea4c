/*
 * Adapts a SessionRecord callback into a DeferredStateTask that uses the held view model and
 * state. The task goes to the dispatcher when one is set, and otherwise runs immediately.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SubscriberAdapter implements Function1 {
    public final byte variant;
    public final Function1 dispatcher;
    public final SessionViewModel viewModel;
    public final MutableValue state;

    /**
     * The dispatcher may be null; invoke treats that as a request to run the task inline.
     */
    public SubscriberAdapter(Function1 actionCallback2, SessionViewModel sessionViewModel, MutableValue mutableValue, byte b) {
        this.variant = b;
        this.dispatcher = actionCallback2;
        this.viewModel = sessionViewModel;
        this.state = mutableValue;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object value) {
        // The adapter variant does not equal the task variant: 0 maps to 0, 1 maps to 2, and any
        // other value maps to 1.
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableValue mutableValue = this.state;
        SessionViewModel sessionViewModel = this.viewModel;
        Function1 actionCallback2 = this.dispatcher;
        // The argument is cast to SessionRecord before the switch, so a value of another type
        // fails with ClassCastException on every variant.
        SessionRecord localSession = (SessionRecord) value;
        switch (i) {
            case 0:
                // Calling getClass throws NullPointerException for a null session before any task
                // is built.
                localSession.getClass();
                DeferredStateTask deferredStateTask = new DeferredStateTask(sessionViewModel, localSession, mutableValue, (byte) 0);
                // With a dispatcher set, only the dispatcher decides when or whether the task
                // runs; this method does not run it itself.
                if (actionCallback2 != null) {
                    actionCallback2.invoke(deferredStateTask);
                } else {
                    deferredStateTask.invoke();
                }
                return unit;
            case 1:
                localSession.getClass();
                // Variant 1 builds task variant 2; for example, an adapter built with b = 1 ends
                // up running DeferredStateTask variant 2.
                DeferredStateTask deferredStateTask2 = new DeferredStateTask(sessionViewModel, localSession, mutableValue, (byte) 2);
                if (actionCallback2 != null) {
                    actionCallback2.invoke(deferredStateTask2);
                } else {
                    deferredStateTask2.invoke();
                }
                return unit;
            default:
                localSession.getClass();
                // Every variant other than 0 and 1 ends up here and builds task variant 1.
                DeferredStateTask deferredStateTask3 = new DeferredStateTask(sessionViewModel, localSession, mutableValue, (byte) 1);
                if (actionCallback2 != null) {
                    actionCallback2.invoke(deferredStateTask3);
                } else {
                    deferredStateTask3.invoke();
                }
                return unit;
        }
    }
}
