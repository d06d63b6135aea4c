package unnamed;

import android.util.Log;

/** Writes the app's failures to the log under the "MangoSSH" tag, next to its other events. */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    public static void logError(AnalyticsEvent event, Throwable error) {
        Log.w("MangoSSH", event.key(), error);
    }
}
