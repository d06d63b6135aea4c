package unnamed;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;
import website.sung.mangossh.MainActivity;

/**
 * Result callbacks, chosen by kind. Kind 3 is MainActivity's answer to the notification permission
 * request: a refusal is remembered so the prompt is not shown again (a grant clears that mark), then
 * the task that waited for the answer runs either way.
 */
public final class EventSink implements ActivityResultCallback {
    public final Object owner;
    public final byte kind;

    public EventSink(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        MainActivity activity = (MainActivity) this.owner;
        boolean granted = Boolean.TRUE.equals(result);
        NotificationPreferences preferences = (NotificationPreferences) activity.notificationPreferences.getValue();
        if (granted) {
            preferences.preferences.edit().remove("notification_permission_denied").apply();
        } else {
            preferences.preferences.edit().putBoolean("notification_permission_denied", true).apply();
        }
        Function0 task = activity.pendingNotificationTask;
        activity.pendingNotificationTask = null;
        if (task != null) {
            task.invoke();
        }
    }
}
