package unnamed;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/**
 * Receives the keep-alive alarms of an AlarmScheduler and runs the callback registered under the
 * alarm's id, once. It is registered at run time and not exported, so only this app's alarms reach
 * it.
 */
public final class KeepAliveAlarmReceiver extends BroadcastReceiver {
    public final ConcurrentHashMap callbacks;

    public KeepAliveAlarmReceiver(ConcurrentHashMap callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Builds the app's keep-alive alarm scheduler and registers the receiver for its action on
     * the application context.
     */
    public static AlarmScheduler register(Context context) {
        Context app = context.getApplicationContext();
        String action = app.getPackageName() + ".action.KEEPALIVE_ALARM";
        ConcurrentHashMap callbacks = new ConcurrentHashMap();
        ContextCompat.registerReceiver(app, new KeepAliveAlarmReceiver(callbacks), new IntentFilter(action),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        return new AlarmScheduler(new AtomicInteger(), callbacks, app, action, app.getSystemService(AlarmManager.class));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Removing first makes a repeated delivery a no-op.
        Function0 callback = (Function0) this.callbacks.remove(intent.getIntExtra("id", -1));
        if (callback != null) {
            callback.invoke();
        }
    }
}
