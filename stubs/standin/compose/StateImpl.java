// Stand-in for the Compose runtime (outside code): a mutable state whose changed writes schedule a recomposition.
package standin.compose;

import java.util.Objects;

/** mutableStateOf: reads return the last write; a write that changes the value schedules one recomposition. */
public class StateImpl implements unnamed.q92, unnamed.ti2, unnamed.MutableValue, unnamed.LazyValue, unnamed.ComposeState,
        unnamed.StateValue, unnamed.MutableFlag, unnamed.State2, unnamed.ValueState, unnamed.MutableState, unnamed.MutableStateRef, androidx.compose.runtime.MutableState<Object> {
    private volatile Object value;

    public StateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        Object old = this.value;
        this.value = value;
        if (!Objects.equals(old, value)) {
            Recomposer.invalidate();
        }
    }

    public Object component1() {
        return getValue();
    }

    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        return v -> {
            setValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
