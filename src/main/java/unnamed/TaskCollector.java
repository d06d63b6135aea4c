/*
 * Keeps pointer nodes and passes pointer changes to them. runAll calls dispatch on every node in
 * order and reports whether any of them returned true. removeFinished then drops the nodes whose
 * pointer id set has become empty.
 */
package unnamed;

public class TaskCollector {
    public final IdSet spare = new IdSet(10);
    public final NodeVector tasks = new NodeVector(new PointerNode[16]);

    public boolean runAll(PointerChangeMap changes, LayoutCoordinates layoutCoordinates, DisposableRegistry disposableRegistry, boolean z) {
        boolean z2 = false;
        NodeVector nodeVector = this.tasks;
        Object[] items = nodeVector.content;
        // The content array and size are read once, so nodes added during dispatch are not visited
        // in this pass.
        int i = nodeVector.size;
        // Every node is dispatched; the result is true if any of them handled it.
        for (int i2 = 0; i2 < i; i2++) {
            // dispatch is evaluated first in the condition, so every node still receives the
            // changes after an earlier one has returned true.
            if (!((PointerNode) items[i2]).dispatch(changes, layoutCoordinates, disposableRegistry, z) && !z2) {
                z2 = false;
            } else {
                z2 = true;
            }
        }
        return z2;
    }

    public void removeFinished(DisposableRegistry disposableRegistry) {
        NodeVector nodeVector = this.tasks;
        int size = nodeVector.size;
        while (true) {
            // Walking from the last index down keeps removeAt from shifting entries not yet
            // checked; for example, size 3 checks 2, 1 and 0, then stops at -1.
            size--;
            if (-1 >= size) {
                return;
            }
            if (((PointerNode) nodeVector.content[size]).pointerIds.size == 0) {
                nodeVector.removeAt(size);
            }
        }
    }
}
