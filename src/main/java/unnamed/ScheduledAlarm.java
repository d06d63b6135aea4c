package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The handle AlarmScheduler returns: invoking it cancels the alarm and forgets its callback, so a
 * broadcast that still arrives finds nothing to run.
 */
public final class ScheduledAlarm implements Function0 {
    public final ConcurrentHashMap callbacks;
    public final int id;
    public final AlarmManager alarmManager;
    public final PendingIntent pendingIntent;

    public ScheduledAlarm(ConcurrentHashMap callbacks, int id, AlarmManager alarmManager, PendingIntent pendingIntent, byte kind) {
        this.callbacks = callbacks;
        this.id = id;
        this.alarmManager = alarmManager;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final Object invoke() {
        AlarmManager alarm = this.alarmManager;
        if (alarm != null) {
            alarm.cancel(this.pendingIntent);
        }
        this.callbacks.remove(this.id);
        return Unit.INSTANCE;
    }
}
