/*
 * Runs one of five activity-setup jobs, chosen by the kind byte. Kind 0 reports the activity fully
 * drawn. Kind 1 builds a FullyDrawnNotifier whose callback is a kind-0 task. Kind 2 registers a
 * new ActivityHook. Kind 3 builds an ActivityStateFactory. Any other kind builds a
 * BackCallbackDispatcher, with an extra step on API 33 and above.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActivityInitTask implements Function0 {
    public final byte kind;
    public final i60 activity;

    public ActivityInitTask(i60 activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        i60 activity = this.activity;
        switch (kind) {
            case 0:
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                // Because the notifier is handed a kind-0 task, its callback ends in
                // reportFullyDrawn on the same activity.
                return new FullyDrawnNotifier(activity.k, new ActivityInitTask(activity, (byte) 0));
            case 2:
                {
                    ActivityHook hook = new ActivityHook();
                    activity.a().register(hook);
                    return hook;
                }
            case 3:
                // Extras are passed as null when the activity has no intent.
                return new ActivityStateFactory(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            default:
                {
                    BackCallbackDispatcher dispatcher = new BackCallbackDispatcher(new ActivityAction(activity, (byte) 0));
                    // Below API 33 the dispatcher is returned with no further step.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Registration has to happen on the main thread.
                        if (!Objects2.equal(Looper.myLooper(), Looper.getMainLooper())) {
                            // Off the main thread the step goes through a posted PostedAction
                            // instead of being added to activity.f directly.
                            new Handler(Looper.getMainLooper()).post(new PostedAction(activity, dispatcher, (byte) 3));
                        } else {
                            activity.f.add(new DispatcherAction(dispatcher, activity, (byte) 0));
                        }
                    }
                    return dispatcher;
                }
        }
    }
}
