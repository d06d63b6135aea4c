package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Host editor factories and actions: kind 7 makes the screen state for (current host, template), kind 5
 * is the close request for (screen state, onClose): an edited draft asks first.
 */
public final class FactoryLambdas implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final byte kind;

    public FactoryLambdas(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return HostEditorController.create((SessionRecord) first, (SessionRecord) second);
            case 5:
                ((HostEditorController) first).requestClose((Function0<?>) second);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("no factory " + kind);
        }
    }
}
