/*
 * A one-argument callback with two modes, fixed by which constructor is used. Mode 0 places each
 * child of a column in a Drawer. The horizontal position comes from the child's own alignment or
 * the policy default, and the vertical position from a precomputed offsets array. Mode 1 records
 * the coordinates it receives and stores their width. It then stores as a height the vertical
 * space that the visible window frame leaves around those bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ViewLayoutTask implements Function1 {
   public final byte mode;
   public final Object source;
   /**
    * In mode 0 this is the second argument given to the aligner; in mode 1 it is the inset taken
    * off the top and the bottom of the visible frame.
    */
   public final int margin;
   public final Object state;
   public final Object layoutDirection;
   public final Object result;

   public ViewLayoutTask(Canvas2[] source, ColumnLayoutPolicy state, int margin, DensityProvider3 layoutDirection, int[] result) {
      this.mode = 0;
      this.source = source;
      this.state = state;
      this.margin = margin;
      this.layoutDirection = layoutDirection;
      this.result = result;
   }

   public ViewLayoutTask(ViewHost source, int margin, MutableValue state, FloatValue layoutDirection, FloatValue result) {
      this.mode = 1;
      this.source = source;
      this.margin = margin;
      this.state = state;
      this.layoutDirection = layoutDirection;
      this.result = result;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.mode) {
         case 0: {
            Canvas2[] children = (Canvas2[])this.source;
            ColumnLayoutPolicy policy = (ColumnLayoutPolicy)this.state;
            DirectionProvider directionProvider = (DensityProvider3)this.layoutDirection;
            int[] offsets = (int[])this.result;
            Drawer drawer = (Drawer)arg;
            // Child i is placed at offsets[i], so offsets needs at least one entry per child.
            int index = 0;
            for (Canvas2 child : children) {
               Object parentData = child.parentData();
               AlignmentData data;
               if (parentData instanceof AlignmentData) {
                  data = (AlignmentData)parentData;
               } else {
                  data = null;
               }

               DirectionMode direction = directionProvider.getLayoutDirection();
               DimensionAlignment alignment = null;
               if (data != null) {
                  alignment = data.alignment;
               }

               int x;
               // An alignment in the child's parent data overrides the policy's horizontal
               // alignment.
               if (alignment != null) {
                  x = alignment.aligner.align(child.width, this.margin, direction);
               } else {
                  x = policy.horizontalAlignment.align(child.width, this.margin, direction);
               }

               Drawer.placeChild(drawer, child, x, offsets[index]);
               index++;
            }

            return Unit.INSTANCE;
         }
         default: {
            ViewHost host = (ViewHost)this.source;
            MutableValue coordinatesState = (MutableValue)this.state;
            FloatValue widthValue = (FloatValue)this.layoutDirection;
            FloatValue heightValue = (FloatValue)this.result;
            BoundsInfo coordinates = (BoundsInfo)arg;
            coordinatesState.setValue(coordinates);
            // The width is taken from the upper 32 bits of the packed size.
            widthValue.setInt((int)(coordinates.packedSize() >> 32));
            View view = host.view;
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            int top = rect.top;
            int bottom = rect.bottom;
            BoundsInfo current = (BoundsInfo)coordinatesState.getValue();
            Rect2 bounds;
            // Missing or detached coordinates fall back to a zero rectangle.
            if (current != null && current.isAttached()) {
               bounds = CoroutineScope2.rectOf(current.toRootOffset(0L), MiscUtilKt.toSize(current.packedSize()));
            } else {
               bounds = Rect2.ZERO;
            }

            int limitTop = top + this.margin;
            int limitBottom = bottom - this.margin;
            float boundsTop = bounds.top;
            float boundsBottom;
            int available;
            // While the bounds overlap the visible frame, use the larger space above or below them.
            if (!(boundsTop > bottom) && !((boundsBottom = bounds.bottom) < top)) {
               // Example: frame top 0, bottom 1000, margin 20, bounds from 300 to 400. The space
               // above is 300 - 20 = 280 and the space below is 980 - 400 = 580, so 580 is stored.
               // Bounds fully outside the frame give 960.
               available = ComposeUtilsKt.roundToInt(Math.max(boundsTop - limitTop, limitBottom - boundsBottom));
            } else {
               available = limitBottom - limitTop;
            }

            // A negative space is clamped to 0.
            heightValue.setInt(Math.max(available, 0));
            return Unit.INSTANCE;
         }
      }
   }
}
