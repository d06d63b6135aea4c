/*
 * Describes how a PaintSource is drawn: placement, scale rule, alpha and tint. createNode builds a
 * PaintNode holding these settings, and updateNode copies new settings onto an existing node,
 * invalidating its layout when needed. equals and hashCode cover the five fields. sizeToIntrinsics
 * is not a field; the node's flag is always set to true, and the hash and toString use true as a
 * constant.
 */
package unnamed;

final class PainterElement extends Element {
   public final PaintSource painter;
   public final Placement alignment;
   public final ScaleRule contentScale;
   public final float alpha;
   public final TintFilter colorFilter;

   public PainterElement(PaintSource painter, Placement alignment, ScaleRule contentScale, float alpha, TintFilter colorFilter) {
      this.painter = painter;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PainterElement)) {
         return false;
      } else if (!Objects2.equal(this.painter, ((PainterElement)other).painter)) {
         return false;
      } else if (!Objects2.equal(this.alignment, ((PainterElement)other).alignment)) {
         return false;
      } else if (!Objects2.equal(this.contentScale, ((PainterElement)other).contentScale)) {
         return false;
      } else if (Float.compare(this.alpha, ((PainterElement)other).alpha) != 0) {
         return false;
      } else {
         return Objects2.equal(this.colorFilter, ((PainterElement)other).colorFilter);
      }
   }

   @Override
   public final NodeLink createNode() {
      PaintNode painterNode = new PaintNode();
      PaintSource painter = this.painter;
      boolean sizeToIntrinsics = true;
      Placement alignment = this.alignment;
      ScaleRule contentScale = this.contentScale;
      float alpha = this.alpha;
      TintFilter colorFilter = this.colorFilter;
      painterNode.painter = painter;
      painterNode.sizeToIntrinsics = sizeToIntrinsics;
      painterNode.alignment = alignment;
      painterNode.contentScale = contentScale;
      painterNode.alpha = alpha;
      painterNode.colorFilter = colorFilter;
      return painterNode;
   }

   @Override
   public final void updateNode(NodeLink node) {
      PaintNode painterNode = (PaintNode)node;
      // layout is invalidated unless the intrinsic size is known to be unchanged
      boolean invalidateLayout = !(painterNode.sizeToIntrinsics && SizeHolder.sizesEqual(painterNode.painter.intrinsicSize(), this.painter.intrinsicSize()));
      // The flag above must be computed before the painter is replaced, because it compares the
      // old painter's intrinsic size with the new one's.
      painterNode.painter = this.painter;
        painterNode.sizeToIntrinsics = true;
        painterNode.alignment = this.alignment;
        painterNode.contentScale = this.contentScale;
        painterNode.alpha = this.alpha;
        painterNode.colorFilter = this.colorFilter;
        if (invalidateLayout) {
            MathUtils.invalidateLayout(painterNode);
        }

      // This runs on every update, whether or not layout was invalidated.
      StateCollector.recordUpdate(painterNode);
   }

   @Override
   public final int hashCode() {
      int result = this.painter.hashCode();
      // The constant true matches the sizeToIntrinsics value that createNode and updateNode always
      // set.
      result = result * 31 + Boolean.hashCode(true);
      result = result * 31 + this.alignment.hashCode();
      result = result * 31 + this.contentScale.hashCode();
      result = InlineHelpers.hashFloat(this.alpha, result * 31, 31);
      TintFilter colorFilter = this.colorFilter;
      // A null colorFilter contributes 0, and this last term is added without a further
      // multiplication by 31.
      result = result + (colorFilter == null ? 0 : colorFilter.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=" + true + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
   }
}
