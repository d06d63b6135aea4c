/*
 * Runs an action once, just before the view's next draw, then unregisters itself from both the
 * pre-draw and the attach-state callbacks. If the view is detached first, it unregisters the same
 * way without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
   public final Runnable action;
   /**
    * Replaced on attach, because the view may report a different ViewTreeObserver once it is
    * attached.
    */
   public ViewTreeObserver observer;
   public final View view;

   public DrawOnceListener(View view, Runnable action) {
      this.view = view;
      this.observer = view.getViewTreeObserver();
      this.action = action;
   }

   @Override
   public final boolean onPreDraw() {
      // A dead observer can no longer remove listeners, so the view's current observer is used
      // instead.
      if (this.observer.isAlive()) {
         this.observer.removeOnPreDrawListener(this);
      } else {
         this.view.getViewTreeObserver().removeOnPreDrawListener(this);
      }

      this.view.removeOnAttachStateChangeListener(this);
      this.action.run();
      // Returning true lets the pending draw go ahead.
      return true;
   }

   @Override
   public final void onViewAttachedToWindow(View attachedView) {
      this.observer = attachedView.getViewTreeObserver();
   }

   @Override
   public final void onViewDetachedFromWindow(View detachedView) {
      if (this.observer.isAlive()) {
         this.observer.removeOnPreDrawListener(this);
      } else {
         this.view.getViewTreeObserver().removeOnPreDrawListener(this);
      }

      this.view.removeOnAttachStateChangeListener(this);
   }
}
