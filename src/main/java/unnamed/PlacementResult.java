/*
 * Measure result that carries a layout's width, height, alignment lines and two placement blocks
 * for the owner's layout node. Its placement step runs the lookahead block in the lookahead
 * delegate's placement scope while the scope is looking ahead and that delegate exists. Otherwise
 * it runs the block in the head coordinator's regular scope. The getters expose the stored values
 * under the interface's names.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class PlacementResult implements ViewStateProvider {
   public final NodeMeasureScope owner;
   public final int width;
   public final Function1 lookaheadPlacement;
   public final LookaheadAwareScope lookaheadScope;
   public final int height;
   public final Function1 placement;
   public final Map alignmentLines;

   public PlacementResult(int width, int height, Map alignmentLines, Function1 placement, LookaheadAwareScope lookaheadScope, NodeMeasureScope owner, Function1 lookaheadPlacement) {
      this.width = width;
      this.height = height;
      this.alignmentLines = alignmentLines;
      this.placement = placement;
      this.lookaheadScope = lookaheadScope;
      this.owner = owner;
      this.lookaheadPlacement = lookaheadPlacement;
   }

   @Override
   public final Map getAttributes() {
      return this.alignmentLines;
   }

   @Override
   public final void clearAll() {
      IconSet node = this.owner.layoutNode;
      Function1 block = this.lookaheadPlacement;
      // During lookahead, a missing lookahead delegate falls back to the regular placement scope
      // rather than skipping placement.
      if (this.lookaheadScope.isLookingAhead()) {
         LookaheadPlaceable delegate = ((CoordinatorNode)node.chain.head).lookaheadDelegate;
         if (delegate != null) {
            block.invoke(delegate.placementScope);
            return;
         }
      }

      block.invoke(((CoordinatorNode)node.chain.head).placementScope);
   }

   /**
    * getCount maps to height and getTotal below maps to width.
    */
   @Override
   public final int getCount() {
      return this.height;
   }

   @Override
   public final Function1 getHeaderSource() {
      return this.placement;
   }

   @Override
   public final int getTotal() {
      return this.width;
   }
}
