/*
 * Adapts a NestedScrollView to the platform ScrollFeedbackProvider: the constructor creates a
 * provider for the view, and both listener callbacks pass their arguments to it unchanged, leaving
 * the feedback itself to the platform.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollFeedback implements ScrollFeedbackListener {
  public final ScrollFeedbackProvider feedbackProvider;

  public NestedScrollFeedback(NestedScrollView view) {
    ScrollFeedbackProvider provider = ScrollFeedbackProvider.createProvider(view);
    this.feedbackProvider = provider;
  }

  @Override
  public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    feedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
  }

  @Override
  public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    feedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
  }
}
