/*
 * Element that carries a Function1 into a BitmapHeader node. createState makes a node holding the
 * function in its width field, and updateState writes the current function into an existing node.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class StateHolderKey extends Element {
    public final Function1 value;

    public StateHolderKey(Function1 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateHolderKey)) {
            return false;
        }

        // Keys are equal only when they hold the very same function instance.
        return value == ((StateHolderKey) other).value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final NodeLink createState() {
        BitmapHeader node = new BitmapHeader();
        Function1 callback = value;
        node.width = callback;
        return node;
    }

    @Override
    public final void updateState(NodeLink state) {
        BitmapHeader node = (BitmapHeader) state;
        node.width = value;
    }
}
