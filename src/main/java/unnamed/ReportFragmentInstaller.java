/*
 * Lifecycle plumbing for activities: addListener forwards an event to a Session2 activity's
 * lifecycle registry, and installReportFragment attaches the reporting fragment once per activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class ReportFragmentInstaller {
    public static void addListener(final Activity activity, final LifecycleEvent lifecycleEvent) {
        lifecycleEvent.getClass();
        if (activity instanceof Session2) {
            final LifecycleRegistry2 lifecycle = ((Session2) activity).lifecycle();
            if (lifecycle instanceof LifecycleRegistry2) {
                lifecycle.handleEvent(lifecycleEvent);
            }
        }
    }

    public static void installReportFragment(final Activity activity) {
        // From API 29, events also arrive through activity lifecycle callbacks; the fragment is
        // added on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleReportFragment.Callbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.Callbacks());
        }
        final FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup prevents a second fragment on repeated calls, and
        // executePendingTransactions applies the otherwise asynchronous commit at once.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
