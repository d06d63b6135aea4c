/*
 * Callback that receives a view with its window insets and returns the insets to use from then on.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
