// Stand-in for Compose UI (outside code): the ComposeUiNode setters (SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash) under a renamed name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import standin.compose.Node;

/** kind 12 sets the modifier, 13 the composition locals, 14 the measure policy and 15 the composite key hash. */
public final class ThemeKey implements Function2<Object, Object, Unit>, NodeSetter {
    public final byte kind;

    public ThemeKey(byte kind) {
        this.kind = kind;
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
