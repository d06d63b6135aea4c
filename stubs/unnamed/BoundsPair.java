// Stand-in for BoundsPair (outside code): ComposeUiNode's node constructors (Constructor and VirtualConstructor, the kinds Defaults builds) under a renamed name; each call makes a stand-in node.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BoundsPair implements Function0<Object> {
    public final byte kind;

    public BoundsPair(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return standin.compose.Node.FACTORY.invoke();
    }
}
