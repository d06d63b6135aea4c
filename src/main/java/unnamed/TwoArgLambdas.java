package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambdas of the host editor: kind 24 is the restart block of ComposeUtilsKt.HostEditorFields
 * (draft, onChange); kind 23 is the confirm button of the conflict dialog (screen state, conflicting draft),
 * whose body is not in the recovered sources.
 */
public final class TwoArgLambdas implements Function2<Object, Object, Object> {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public TwoArgLambdas(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    public TwoArgLambdas(Object first, Object second, byte kind) {
        this(kind, 0, first, second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object flags) {
        if (kind == 24) {
            ComposeUtilsKt.HostEditorFields((HostEditorState) first, (Function1<Object, Object>) second, (UiComposer) composer, changed | 1);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("TwoArgLambdas kind " + kind + ": body not recovered");
    }
}
