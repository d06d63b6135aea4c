/*
 * Runnable whose kind byte selects one of several deferred actions over two stored objects. The
 * two constructors store their object arguments into primary and secondary in opposite order. The
 * kinds cover: showing a pending popup after notifying a menu callback; setting or unregistering
 * an activity tracker; invoking a reflective stop method; applying a loaded typeface; draining a
 * TaskQueue; and, by default, passing primary to a Sink held in secondary.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

public final class MultiRunnable implements Runnable {
    public final byte kind;
    public Object secondary;
    public final Object primary;

    public MultiRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    public MultiRunnable(Object obj, boolean z, Object obj2, byte b) {
        this.kind = b;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override
    public final void run() {
        int i = 0;
        byte b = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (b) {
            case 0:
                // The menu callback runs first. The popup is handled only while the view is
                // attached to a window: a fixed popup is just recorded, and a non-fixed one is
                // shown and recorded only if it has an anchor. pendingShow is cleared on every
                // path.
                PopupPosition popupPosition = (PopupPosition) obj;
                ViewState viewState = (ViewState) obj2;
                MenuItemRef menuItemRef = viewState.menuItem;
                if (menuItemRef != null) {
                    MenuCallback menuCallback = menuItemRef.callback;
                    if (menuCallback != null) {
                        menuCallback.onItemSelected(menuItemRef);
                    }
                }
                View view = (View) viewState.view;
                if (view != null && view.getWindowToken() != null) {
                    if (!popupPosition.isFixed()) {
                        if (popupPosition.anchor != null) {
                            popupPosition.show(0, 0, false, false);
                            viewState.popup = popupPosition;
                        }
                    } else {
                        viewState.popup = popupPosition;
                    }
                }
                viewState.pendingShow = null;
                break;
            case 1:
                ((ActivityTracker) obj).current = obj2;
                break;
            case 2:
                ((Application) obj).unregisterActivityLifecycleCallbacks((ActivityTracker) obj2);
                break;
            // The reason-taking stop method is used when present; otherwise the two-argument
            // method is invoked.
            case 3:
                try {
                    Method method = ActivityRecreator.stopMethodWithReason;
                    if (method != null) {
                        method.invoke(obj, obj2, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.stopMethod.invoke(obj, obj2, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Other runtime exceptions are dropped without logging, and any
                    // other Throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    break;
                }
                break;
            case 4:
                FontRequest fontRequest = (FontRequest) obj;
                Typeface typeface = (Typeface) obj2;
                StateTarget stateTarget = (StateTarget) fontRequest.target;
                if (stateTarget != null) {
                    stateTarget.setTypeface(typeface);
                    break;
                }
                break;
            case 5:
                try {
                    while (true) {
                        // The current task runs and any failure goes to FlowKt.reportFailure, so
                        // one failing task does not end the loop. The next task is then polled,
                        // and an empty queue ends the run.
                        try {
                            ((Runnable) this.secondary).run();
                        } catch (Throwable th2) {
                            FlowKt.reportFailure(EmptyContext.INSTANCE, th2);
                        }
                        Runnable runnable = ((TaskQueue) obj2).poll();
                        if (runnable == null) {
                            return;
                        }
                        this.secondary = runnable;
                        // after a batch of tasks, hand the rest back to the executor if it accepts
                        if (++i >= 16) {
                            TaskQueue taskQueue = (TaskQueue) obj2;
                            // Because i starts at 0, this check first happens once 16 tasks have
                            // run. If the executor cannot be acquired, the loop continues and
                            // checks again after every later task.
                            if (AuthenticationScreen.tryAcquire(taskQueue.executor, taskQueue)) {
                                TaskQueue taskQueue2 = (TaskQueue) obj2;
                                AuthenticationScreen.schedule(taskQueue2.executor, taskQueue2, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th3) {
                    // If anything escapes the loop, RUNNING_COUNT is decremented under the queue's
                    // lock before the throwable is rethrown.
                    TaskQueue taskQueue3 = (TaskQueue) obj2;
                    synchronized (taskQueue3.lock) {
                        TaskQueue.RUNNING_COUNT.decrementAndGet(taskQueue3);
                    }
                    throw th3;
                }
            default:
                ((Sink) obj).accept(obj2);
                break;
        }
    }
}
