/*
 * Sets the pending-intent background activity start mode on the passed ActivityOptions, to 4 or to
 * 1, changing that object in place.
 */
package unnamed;

import android.app.ActivityOptions;

abstract public class BackgroundStartOptions {

    public static void allowBackgroundStartIfVisible(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static void allowBackgroundStart(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(1);
    }

}
