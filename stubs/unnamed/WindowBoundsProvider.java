// Stand-in for WindowBoundsProvider (outside code): androidx.window's window-metrics calculator as ModeDispatcher implements it: the current window bounds of a context.
package unnamed;

import android.content.Context;

public interface WindowBoundsProvider {
    xy4 resolveWindowBounds(Context context, DensityProvider2 density);
}
