/*
 * Schedules one-shot callbacks through AlarmManager broadcasts. Each call takes a fresh id from
 * the shared counter and stores the callback in the shared map under that id. The broadcast sent
 * when the alarm fires carries the same id, so a receiver holding the same map can look the
 * callback up. The returned ScheduledAlarm keeps the map, the id, the manager and the
 * PendingIntent together.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlarmScheduler {
    public final AtomicInteger idCounter;
    public final ConcurrentHashMap pendingIntents;
    public final Context context;
    public final String action;
    public final AlarmManager alarmManager;

    public AlarmScheduler(AtomicInteger idCounter, ConcurrentHashMap pendingIntents, Context context, String action, AlarmManager alarmManager) {
        this.idCounter = idCounter;
        this.pendingIntents = pendingIntents;
        this.context = context;
        this.action = action;
        this.alarmManager = alarmManager;
    }

    public final Function0 schedule(long delay, Function0 callback) {
        int andIncrement = this.idCounter.getAndIncrement();
        Integer key = andIncrement;
        ConcurrentHashMap pending = this.pendingIntents;
        pending.put(key, callback);
        Intent intent = new Intent(action);
        Context context = this.context;
        // The id doubles as the request code, so ids 7 and 8 give two separate PendingIntents
        // rather than one replacing the other. setPackage limits the broadcast to this app's
        // package.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, andIncrement,
                intent.setPackage(context.getPackageName()).putExtra("id", andIncrement), 201326592);
        long triggerAt = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarm = this.alarmManager;
        Object result;
        // With no AlarmManager no alarm is set, but the callback stays in the map and a handle is
        // still returned. A failure to set the alarm is logged and not rethrown.
        if (alarm != null) {
            try {
                alarm.setAndAllowWhileIdle(2, triggerAt, broadcast);
                result = Unit.INSTANCE;
            } catch (Throwable error) {
                result = new Result.Failure(error);
            }
        } else {
            result = null;
        }
        if (result instanceof Result.Failure) {
            Throwable error = Results.exceptionOrNull(result);
            error.getClass();
            AnalyticsReporter.logError(AnalyticsEvent.SSH_KEEPALIVE_FAILED, error);
        }
        return new ScheduledAlarm(pending, andIncrement, alarm, broadcast, (byte) 0);
    }
}
