// Stand-in for Compose UI (outside code): the setters of an AndroidView node (layout direction, update, reset, modifier, density, owners).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import standin.compose.Fn;
import standin.compose.Node;

/**
 * kind 0 sets the layout direction, 1 the update block (run at once with the view), 2 the reset block,
 * 3 the modifier, 4 the density, 5 the lifecycle owner and 6 the saved-state owner.
 */
public final class NodeUpdaters implements Function2<Object, Object, Unit>, NodeSetter {
    public final byte kind;

    public NodeUpdaters(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object target, Object value) {
        Node node = (Node) target;
        switch (kind) {
            case 0:
                node.layoutDirection = value;
                break;
            case 1:
                node.update = value;
                if (node.view != null && value != null) {
                    Fn.call(value, node.view);
                }
                break;
            case 2:
                node.reset = value;
                break;
            case 3:
                node.modifier = value;
                break;
            case 4:
                node.density = value;
                break;
            case 5:
                node.lifecycleOwner = value;
                break;
            case 6:
                node.savedStateOwner = value;
                break;
            default:
                throw new IllegalStateException("no node setter " + kind);
        }
        return Unit.INSTANCE;
    }
}
