// Stand-in for Compose UI (outside code): the ComposeUiNode setters (SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash) under a renamed name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import standin.compose.Node;

/** kind 12 sets the modifier, 13 the composition locals, 14 the measure policy and 15 the composite key hash. */
public final class ThemeKey implements Function2<Object, Object, Unit>, NodeSetter, standin.compose.LocalRef, g70 {
    public final byte kind;

    /** The local this key stands for, when a caller reads a composition local through it. */
    public final standin.compose.Local local;

    public ThemeKey(byte kind) {
        this.kind = kind;
        this.local = null;
    }

    public ThemeKey(standin.compose.Local local) {
        this.kind = 0;
        this.local = local;
    }

    @Override
    public standin.compose.Local local() {
        if (local == null) throw new IllegalStateException("node setter " + kind + " is not a composition local");
        return local;
    }

    @Override
    public Unit invoke(Object target, Object value) {
        Node node = (Node) target;
        switch (kind) {
            case 12:
                node.modifier = value;
                break;
            case 13:
                node.localMap = value;
                break;
            case 14:
                node.measurePolicy = value;
                break;
            case 15:
                node.compositeKeyHash = ((Number) value).longValue();
                break;
            default:
                throw new IllegalStateException("no node setter " + kind);
        }
        return Unit.INSTANCE;
    }
}
