/*
 * Scrolls a list while a pointer rests near the list's top or bottom edge. On down and move events
 * it works out a speed from how deep the pointer sits in an edge zone (20% of the host view's
 * size) and stores the vertical speed in the shared ScrollState. If the list can still move in
 * that direction, it starts a ScrollRunnable; the first start after a down waits for the tap
 * timeout. Up and cancel events call advanceScroll. The _scrolling, _running and _scheduled flags
 * stop the runnable from being started twice, and nothing happens unless _active is set.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class EdgeAutoScroller implements View.OnTouchListener {
   public static final int defaultTapTimeout;
   public ScrollRunnable _scrollRunnable;
   public boolean _scheduled;
   public boolean _running;
   public boolean _touchDown;
   public boolean _scrolling;
   public boolean _active;
   public final ScrollState _recycled = new ScrollState();
   public final AccelerateInterpolator _interpolator = new AccelerateInterpolator();
   public final float[] _relativeEdges;
   public final float[] _maxScroll;
   public final float[] _increment;
   public final float[] _minVelocity;
   public final float[] _maxVelocity;
   public final ScrollListView _listView;
   public final int _delayMillis;
   public final ScrollListView _scrollView;

   public EdgeAutoScroller(ScrollListView listView) {
      // startTime of Long.MIN_VALUE and lastTime of -1 mark a state that has not started yet.
      this._recycled.startTime = Long.MIN_VALUE;
      this._recycled.lastTime = -1L;
      this._recycled.deltaTime = 0L;
      this._relativeEdges = new float[]{0.0F, 0.0F};
      this._maxScroll = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this._increment = new float[]{0.0F, 0.0F};
      this._minVelocity = new float[]{0.0F, 0.0F};
      this._maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this._listView = listView;
      float density = Resources.getSystem().getDisplayMetrics().density;
      // Maximum speed is 1575 dp per second, rounded to whole pixels and divided by 1000 to give
      // pixels per millisecond; at density 2 that is 3150 / 1000 = 3.15.
      float maxVel = (float)((int)(1575.0F * density + 0.5F)) / 1000.0F;
      this._maxVelocity[0] = maxVel;
      this._maxVelocity[1] = maxVel;
      // The variable is reused for the minimum speed of 315 dp per second, computed the same way;
      // at density 2 it gives 630 / 1000 = 0.63.
      maxVel = (float)((int)(density * 315.0F + 0.5F)) / 1000.0F;
      this._minVelocity[0] = maxVel;
      this._minVelocity[1] = maxVel;
      this._maxScroll[0] = Float.MAX_VALUE;
      this._maxScroll[1] = Float.MAX_VALUE;
      // The edge zone on each axis is 20% of the host view's size on that axis.
      this._relativeEdges[0] = (float)0.2;
      this._relativeEdges[1] = (float)0.2;
      // The raw speed is 0.001 times the list's own size on that axis, then scaled by the edge
      // factor.
      this._increment[0] = 0.001F;
      this._increment[1] = 0.001F;
      this._delayMillis = defaultTapTimeout;
      this._recycled.accelerationTime = 500;
      this._recycled.maxDuration = 500;
      this._scrollView = listView;
   }

   /**
    * n above max returns max and n below min returns min. NaN fails both tests and is returned
    * unchanged.
    */
   public static float clamp(float n, float min, float max) {
      if (n > max) {
         return max;
      } else {
         return n < min ? min : n;
      }
   }

   /**
    * Example with a host height of 1000, pointer y of 50, list height of 800 and density 2. The
    * zone is 0.2 * 1000 = 200. enter = 1 - 50/200 = 0.75 and exit = 0, so turn = -0.75. The
    * default AccelerateInterpolator gives 0.75² = 0.5625, so factor = -0.5625. delta = 0.8, and
    * 0.5625 * 0.8 = 0.45 is raised to the 0.63 minimum, so the result is -0.63. Any non-zero
    * factor yields at least the minimum speed.
    */
   public final float computeScrollAmount(int dim, float actual, float primaryDim, float secondaryDim) {
      float maxScroll = clamp(this._relativeEdges[dim] * primaryDim, 0.0F, this._maxScroll[dim]);
      float enter = this.computeEdgeFactor(actual, maxScroll);
      float exit = this.computeEdgeFactor(primaryDim - actual, maxScroll);
      float factor;
      float turn = exit - enter;
      // A pointer nearer the leading edge gives a negative speed, and one nearer the trailing edge
      // gives a positive speed.
      if (turn < 0.0F) {
         factor = -this._interpolator.getInterpolation(-turn);
         factor = clamp(factor, -1.0F, 1.0F);
      } else if (turn > 0.0F) {
         factor = this._interpolator.getInterpolation(turn);
         factor = clamp(factor, -1.0F, 1.0F);
      } else {
         factor = 0.0F;
      }

      if (factor == 0.0F) {
         return 0.0F;
      } else {
         float increment = this._increment[dim];
         float minVelocity = this._minVelocity[dim];
         float maxVelocity = this._maxVelocity[dim];
         float delta = increment * secondaryDim;
         if (factor > 0.0F) {
            return clamp(factor * delta, minVelocity, maxVelocity);
         } else {
            return -clamp(-factor * delta, minVelocity, maxVelocity);
         }
      }
   }

   /**
    * The factor falls linearly from 1 at the view's edge to 0 at the inner edge of the zone. It is
    * 0 beyond the zone or when the zone has zero size. A negative delta (pointer outside the view)
    * counts as 1 only while a scroll is already in progress.
    */
   public final float computeEdgeFactor(float delta, float leadingEdgeSize) {
      if (leadingEdgeSize != 0.0F && delta < leadingEdgeSize) {
         return delta < 0.0F ? (this._scrolling ? 1.0F : 0.0F) : 1.0F - delta / leadingEdgeSize;
      } else {
         return 0.0F;
      }
   }

   /**
    * While _running is set, only _scrolling is cleared. Otherwise the elapsed time is clamped to
    * [0, maxDuration]: started 700 ms ago with a maxDuration of 500 stores 500, and a negative
    * difference stores 0.
    */
   public final void advanceScroll() {
      if (this._running) {
         this._scrolling = false;
      } else {
         long currentScrollTime = AnimationUtils.currentAnimationTimeMillis();
         int elapsedScrollTime = (int)(currentScrollTime - this._recycled.startTime);
         short duration = this._recycled.maxDuration;
         int clampedTime = 0;
         if (elapsedScrollTime > duration) {
            clampedTime = duration;
         } else if (elapsedScrollTime >= 0) {
            clampedTime = elapsedScrollTime;
         }

         this._recycled.elapsed = clampedTime;
         this._recycled.deltaValue = this._recycled.computeValue(currentScrollTime);
         this._recycled.lastTime = currentScrollTime;
      }
   }

   public final boolean canScrollFurther() {
      // v / |v| gives the sign of the velocity. A zero velocity gives NaN, which casts to 0, so
      // the method returns false.
      int va = (int)(this._recycled.velocity / Math.abs(this._recycled.velocity));
      if (va != 0) {
         ScrollListView view = this._scrollView;
         int itemCount = view.getCount();
         // An empty list can never scroll further.
         if (itemCount != 0) {
            int lastChildIndex = view.getChildCount() - 1;
            int lastVisible = view.getFirstVisiblePosition() + lastChildIndex;
            if (va > 0) {
               // Moving down is possible while the last visible position is before the final item,
               // or while the last child's bottom lies below the list's height.
               if (lastVisible < itemCount - 1 || view.getChildAt(lastChildIndex).getBottom() > view.getHeight()) {
                  return true;
               }
            } else if (va < 0 && (view.getFirstVisiblePosition() > 0 || view.getChildAt(0).getTop() < 0)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final boolean onTouch(View hostView, MotionEvent event) {
      if (this._active) {
         switch (event.getActionMasked()) {
            case 0:
               this._touchDown = true;
               // Clearing _scheduled makes the next start in this gesture wait for the tap
               // timeout.
               this._scheduled = false;
            // A down event falls through here, so the speed is computed on the first touch as
            // well.
            case 2:
               this.computeScrollAmount(0, event.getX(), (float)hostView.getWidth(), (float)this._listView.getWidth());
               float targetYVelocity = this.computeScrollAmount(1, event.getY(), (float)hostView.getHeight(), (float)this._listView.getHeight());
               this._recycled.velocity = targetYVelocity;
               // The runnable is started only when no scroll is in progress and the list can still
               // move in the velocity's direction.
               if (!this._scrolling && this.canScrollFurther()) {
                  ScrollRunnable runnable;
                  if ((runnable = this._scrollRunnable) == null) {
                     runnable = new ScrollRunnable(this, (byte)1);
                     this._scrollRunnable = runnable;
                  }

                  this._scrolling = true;
                  this._running = true;
                  // Only the first start after a touch-down waits for the tap timeout
                  if (!this._scheduled && this._delayMillis > 0) {
                     WeakHashMap viewMap = ViewSupport.viewMap;
                     this._listView.postOnAnimationDelayed(runnable, (long)this._delayMillis);
                  } else {
                     runnable.run();
                  }

                  this._scheduled = true;
               }
               break;
            // Codes 1 and 3 are ACTION_UP and ACTION_CANCEL.
            case 1:
            case 3:
               this.advanceScroll();
         }
      }

      // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
      return false;
   }

   static {
      // The tap timeout is read once, when the class loads.
      defaultTapTimeout = ViewConfiguration.getTapTimeout();
   }
}
