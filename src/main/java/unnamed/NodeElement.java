/*
 * Carries a pair of Function1 callbacks, start and end, onto a CallbackNode. f builds a new node
 * holding both, and g overwrites both on an existing node. equals and hashCode let two elements
 * holding the same pair compare alike.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class NodeElement extends x62 {
    public final Function1 start;
    public final Function1 end;

    public NodeElement(Function1 start, Function1 end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NodeElement)) {
                return false;
            }
            NodeElement other = (NodeElement) obj;
            Function1 otherStart = other.start;
            // Functions are compared by reference, so two separately created lambdas with
            // identical bodies make the elements unequal.
            if (this.start != otherStart) {
                return false;
            }
            if (this.end != other.end) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final r62 f() {
        CallbackNode node = new CallbackNode();
        node.start = this.start;
        node.end = this.end;
        return node;
    }

    @Override
    public final void g(r62 node) {
        // g casts its argument, so a node that is not a CallbackNode fails with
        // ClassCastException.
        CallbackNode target = (CallbackNode) node;
        target.start = this.start;
        target.end = this.end;
    }

    @Override
    public final int hashCode() {
        Function1 startFn = this.start;
        // A null callback hashes as 0, and the result is 31 * hash(start) + hash(end).
        int result = startFn != null ? startFn.hashCode() : 0;
        result = result * 31;
        Function1 endFn = this.end;
        return result + (endFn != null ? endFn.hashCode() : 0);
    }
}
