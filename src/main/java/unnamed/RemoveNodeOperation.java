/*
 * A buffer operation that removes the TreeNode held in its first object slot from both the input's
 * tree and its index.
 */
package unnamed;

public final class RemoveNodeOperation extends BufferOperation {
   /**
    * Shared instance sized with zero ints, one object and one slot.
    */
   public static final RemoveNodeOperation DEFAULT = new RemoveNodeOperation(0, 1, 1);

   @Override
   public final void measure(MeasureArgs $this$measure, MeasureBounds $this$measureBlock, MeasureResult2 $this$measureResult, MeasureInput type, MeasureConstraints other) {
      TreeNode node = (TreeNode) $this$measure.get(0);
      type.tree.remove(node);
      type.index.remove(node);
   }

   public RemoveNodeOperation(int intCount, int objectCount, int slotCount) {
      super(intCount, objectCount, slotCount);
   }
}
