package unnamed;

import java.util.Map;

/**
 * Layout result. getTotal returns the width, getCount the height and getHeaderSource the normal
 * placement block.
 */
public final class PlacementResult implements ViewStateProvider {
   public final NodeMeasureScope owner;
   public final int width;
   public final ActionCallback2 lookaheadPlacement;
   public final LookaheadAwareScope lookaheadScope;
   public final int height;
   public final ActionCallback2 placement;
   public final Map alignmentLines;

   public PlacementResult(int width, int height, Map alignmentLines, ActionCallback2 placement, LookaheadAwareScope lookaheadScope, NodeMeasureScope owner, ActionCallback2 lookaheadPlacement) {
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
      ActionCallback2 block = this.lookaheadPlacement;
      // While looking ahead, the lookahead block is run against the head's lookahead delegate.
      if (this.lookaheadScope.isLookingAhead()) {
         LookaheadPlaceable delegate = ((CoordinatorNode)node.chain.head).lookaheadDelegate;
         if (delegate != null) {
            block.apply(delegate.placementScope);
            return;
         }
      }

      // Without lookahead, or without a delegate, the same lookahead block runs against the head's
      // normal placement scope.
      block.apply(((CoordinatorNode)node.chain.head).placementScope);
   }

   @Override
   public final int getCount() {
      return this.height;
   }

   @Override
   public final ActionCallback2 getHeaderSource() {
      return this.placement;
   }

   @Override
   public final int getTotal() {
      return this.width;
   }
}
