// Stand-in for DensityProvider2 (outside code): androidx.window's density helper: the display density of a context.
package unnamed;

import android.content.Context;

public interface DensityProvider2 {
    float getDensity(Context context);
}
