// Stand-in for ListBindingAction (outside code): the DisposableEffect body of Material 3's lifecycle observer (ObserveState): it hands each lifecycle event of the owner to onEvent, and on dispose calls onDispose and stops observing.
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListBindingAction implements Function1 {
    public final LifecycleOwner owner;
    public final Function1 onEvent;
    public final Function0 onDispose;
    public final byte kind;

    public ListBindingAction(LifecycleOwner owner, Function1 onEvent, Function0 onDispose, byte kind) {
        this.owner = owner;
        this.onEvent = onEvent;
        this.onDispose = onDispose;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        LifecycleEventObserver observer = (source, event) -> onEvent.invoke(event);
        owner.getLifecycle().addObserver(observer);
        return (Function0) () -> {
            onDispose.invoke();
            owner.getLifecycle().removeObserver(observer);
            return Unit.INSTANCE;
        };
    }
}
