package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Choosing in a choice dialog (kind 3): onSelect gets the choice and the dialog's open state is cleared. */
public final class SelectLambdas implements Function1<Object, Object> {
    public final Function1<Object, Object> onSelect;
    public final MutableStateRef expanded;
    public final byte kind;

    public SelectLambdas(Function1<Object, Object> onSelect, MutableStateRef expanded, byte kind) {
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object choice) {
        if (kind != 3) {
            throw new IllegalStateException("no select action " + kind);
        }
        onSelect.invoke(choice);
        expanded.setValue(false);
        return Unit.INSTANCE;
    }
}
