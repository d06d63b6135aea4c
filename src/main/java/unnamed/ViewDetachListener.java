package unnamed;

import android.view.View;

/// Unregisters itself and runs the callback when the view is detached from its window.
public final class ViewDetachListener implements View.OnAttachStateChangeListener {
  public final DetachCallback callback;

  public final View view;

  public ViewDetachListener(View view, DetachCallback callback) {
    this.view = view;
    this.callback = callback;
  }

  @Override // android.view.View$OnAttachStateChangeListener
  public final void onViewAttachedToWindow(View v) {}

  @Override // android.view.View$OnAttachStateChangeListener
  public final void onViewDetachedFromWindow(View v) {
    // Unregistering first means a later reattach and detach will not run the callback again. The
    // callback runs at most once per registration.
    this.view.removeOnAttachStateChangeListener(this);
    this.callback.onDetached();
  }
}
