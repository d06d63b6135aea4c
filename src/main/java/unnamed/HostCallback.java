/*
 * Disposal action whose kind selects which cleanup to run for a lifecycle owner, activity, lock or
 * state store. Several kinds detach a lifecycle observer and then settle pending work, such as
 * answering a prompt callback or cancelling a prompt. The last kind writes a state registry's
 * saved values back into its store. The two constructors take listener and host in different
 * orders, so each call site must match its constructor's argument order.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HostCallback implements DisposeAction {
    public final byte kind;

    public final Object host;

    public final Object listener;

    public final Object holder;

    public HostCallback(LifecycleOwner session, EventObserver observer, ValueHolder valueHolder, byte kind) {
        this.kind = kind;
        this.host = session;
        this.listener = observer;
        this.holder = valueHolder;
    }

    public HostCallback(Object listener, Object host, Object holder, byte kind) {
        this.kind = kind;
        this.host = host;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void run() {
        byte kind = this.kind;

        switch (kind) {
            // The listener runs before the observer is removed from the lifecycle.
            case 0:
                ((Function0) this.listener).invoke();
                ((LifecycleOwner) this.host).getLifecycle().removeObserver((LifecycleObserver) this.holder);
                return;
            case 1: {
                MutableValue state = (MutableValue) this.holder;
                Activity activity = (Activity) this.listener;
                // A configuration change recreates the activity, so the entry and state are kept
                // in that case; with no activity the cleanup runs.
                if (activity == null || !activity.isChangingConfigurations()) {
                    TaskRegistry taskRegistry = (TaskRegistry) this.host;
                    if (taskRegistry != null) {
                        String value = (String) state.getValue();
                        MapCasts.asMutableMap(taskRegistry.entries).remove(value);
                    }
                    state.setValue(null);
                }
                return;
            }
            case 2: {
                Locker locker = (Locker) this.listener;
                // The locker is unlocked and disabled before the result is reported, so the
                // callback sees it released.
                locker.locked = false;
                locker.setEnabled(false);
                ((AuthenticationCallbacks) this.host).onResult.apply((String) this.holder);
                return;
            }
            case 3: {
                ((LifecycleOwner) this.host).getLifecycle().removeObserver((LifecycleObserver) this.listener);
                PendingPrompt prompt = (PendingPrompt) ((ValueHolder) this.holder).value;
                // A pending prompt's callback receives false; with no prompt, only the observer is
                // removed.
                if (prompt != null)
                    ((Function1) prompt.callback.getValue()).invoke(Boolean.FALSE);
                return;
            }
            case 4: {
                ((LifecycleOwner) this.host).getLifecycle().removeObserver((LifecycleObserver) this.listener);
                ValueHolder valueHolder = (ValueHolder) this.holder;
                PromptHandle promptHandle = (PromptHandle) valueHolder.value;
                if (promptHandle != null)
                    promptHandle.cancel();
                return;
            }
            default: {
                StateStore store = (StateStore) this.listener;
                Object registry = store.registries.lookup(this.host);
                StateRegistry stateRegistry = (StateRegistry) this.holder;
                // Saves only if this registry is still the one registered for host, so a replaced
                // registry cannot overwrite newer state.
                if (registry == stateRegistry) {
                    Map savedStates = store.savedStates;
                    Map map = stateRegistry.save();
                    // An empty save removes the host's entry rather than storing an empty map.
                    if (map.isEmpty()) {
                        savedStates.remove(this.host);
                    } else {
                        savedStates.put(this.host, map);
                    }
                }
                return;
            }
        }
    }
}
