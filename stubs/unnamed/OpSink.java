// Stand-in for Compose runtime's Applier as the change-list ops StoreValueOp and ListElementsOp call it (outside code): apply a block to the current node, set and report a slot value.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface OpSink {
    /** Applier.apply(block, value): runs block on the current node with value. */
    void update(Function2 block, Object value);

    /** Stores value at slot index. */
    void set(int index, Object value);

    /** Reports that slot index now holds value. */
    void changed(int index, Object value);
}
