/*
 * Draws a background color behind its content, either as a plain rectangle or as a shape outline,
 * then draws the content on top. The outline comes from a read-observed DrawLambda that leaves its
 * result in pendingPainter. It is cached with the size, layout direction and shape it was built
 * for, and rebuilt only when one of these differs. reset clears that cache and invalidates
 * drawing; the shape is also published to semantics.
 */
package unnamed;

public final class ShapeBackgroundNode extends NodeLink implements DrawNode, ReadObserverNode, SelectionListener {
   public Spacer pendingPainter;
   public long color;
   public OutlineShape brush;
   public long size;
   public MeasureScope2 layoutDirection;
   public Spacer cachedPainter;
   public OutlineShape previousBrush;

   @Override
   public final void reset() {
      // unspecified size
      this.size = 9205357640488583168L;
      this.layoutDirection = null;
      this.cachedPainter = null;
      this.previousBrush = null;
      StateCollector.invalidateDraw(this);
   }

   @Override
   public final void draw(NodeDrawScope scope) {
      DrawingScope drawScope = scope.drawScope;
      // The rectangle shape skips all outline work. In both paths an unspecified color draws
      // nothing, though the content is still drawn.
      if (this.brush == DefaultColors.rectangleShape) {
         if (!ColorEquality.equal(this.color, ColorValue.unspecified)) {
            DrawingScope.drawRect(scope, this.color, 0L, 0L, 0.0F, null, 126);
         }
      } else {
         Spacer outline;
         if (SizeValue.equal(drawScope.getSize(), this.size) && scope.getLayoutDirection() == this.layoutDirection && Objects2.areEqual(this.previousBrush, this.brush)) {
            outline = this.cachedPainter;
         } else {
            // The outline is built inside observeReads so the state reads it makes are tracked.
            // pendingPainter is read right after and then cleared, so a later rebuild starts from
            // null.
            ResultUtils.observeReads(this, new DrawLambda(this, scope, (byte)11));
            outline = this.pendingPainter;
            this.pendingPainter = null;
         }

         this.cachedPainter = outline;
         this.size = drawScope.getSize();
         this.layoutDirection = scope.getLayoutDirection();
         this.previousBrush = this.brush;
         if (!ColorEquality.equal(this.color, ColorValue.unspecified)) {
            StringResources.drawOutline(scope, outline, this.color);
         }
      }

      scope.drawContent();
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final void setListener(SemanticsReceiver receiver) {
      SemanticsProps.setShape(receiver, this.brush);
   }
}
