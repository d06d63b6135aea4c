/*
 * Implements the density and layout scope by forwarding every unit conversion, layout call and
 * lookahead query to the wrapped MeasureDelegate. It also holds a measurer created from the
 * owner's provider and a new ItemCache. Both are set up once in the constructor and kept for the
 * object's life, so measuring code can reuse them alongside the forwarded scope.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DensityDelegate2 implements DensityProvider3 {
   public final LambdaMemo owner;
   public final MeasureDelegate delegate;
   public final ListLayoutInfo measurer;
   public final ItemCache cache;

   public DensityDelegate2(LambdaMemo owner, MeasureDelegate delegate) {
      this.owner = owner;
      this.delegate = delegate;
      // create() is called once per instance, and its result is cast to ListLayoutInfo, so the
      // provider must return that type.
      this.measurer = (ListLayoutInfo)owner.provider.create();
      LayoutChecks.verify();
      this.cache = new ItemCache();
   }

   @Override
   public final float toDp(float value) {
      return this.delegate.toDp(value);
   }

   @Override
   public final float toSp(float value) {
      return this.delegate.toSp(value);
   }

   @Override
   public final float toDpFromSp(long value) {
      return this.delegate.toDpFromSp(value);
   }

   @Override
   public final ViewStateProvider createLayout(int width, int height, Map alignmentLines, Function1 placement, Function1 lookaheadPlacement) {
      return this.delegate.createLayout(width, height, alignmentLines, placement, lookaheadPlacement);
   }

   @Override
   public final int roundToPx(float value) {
      return this.delegate.roundToPx(value);
   }

   @Override
   public final float getDensity() {
      return this.delegate.getDensity();
   }

   @Override
   public final long toIntSize(long value) {
      return this.delegate.toIntSize(value);
   }

   @Override
   public final MeasureScope2 getLayoutDirection() {
      return this.delegate.getLayoutDirection();
   }

   @Override
   public final float toDpFromPxSize(long value) {
      return this.delegate.toDpFromPxSize(value);
   }

   @Override
   public final ViewStateProvider layout(int width, int height, Map alignmentLines, Function1 placement) {
      return this.delegate.layout(width, height, alignmentLines, placement);
   }

   @Override
   public final float getFontScale() {
      return this.delegate.getFontScale();
   }

   @Override
   public final long toPxSize(float value) {
      return this.delegate.toPxSize(value);
   }

   @Override
   public final boolean isLookingAhead() {
      return this.delegate.isLookingAhead();
   }

   @Override
   public final long toSizeFromDp(float value) {
      long size = this.delegate.toSizeFromDp(value);
      return size;
   }

   @Override
   public final long toIntOffsetFromSize(long value) {
      return this.delegate.toIntOffsetFromSize(value);
   }

   @Override
   public final float toDpFromIntPx(int value) {
      return this.delegate.toDpFromIntPx(value);
   }
}
