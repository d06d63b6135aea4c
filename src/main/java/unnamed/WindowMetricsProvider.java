/*
 * Reads the density and bounds from the WindowManager's current window metrics. getWindowBounds
 * uses the context's own WindowManager for a UI context and the application context's otherwise.
 * API30 and LEGACY are two separate instances that behave the same.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements DensityProvider2, WindowBoundsProvider {

    public static final WindowMetricsProvider API30 = new WindowMetricsProvider();
    public static final WindowMetricsProvider LEGACY = new WindowMetricsProvider();

    @Override
    public final float getDensity2(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public final ScreenMetrics getWindowBounds(Context context, DensityProvider2 densityProvider) {
        WindowManager systemService;
        if (context.isUiContext()) {
            systemService = context.getSystemService(WindowManager.class);
        } else {
            systemService = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // The metrics are queried twice, once for the bounds and once for the density.
        return new ScreenMetrics(Objects.requireNonNull(systemService.getCurrentWindowMetrics().getBounds()), systemService.getCurrentWindowMetrics().getDensity());
    }
}
