package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app remembers about notifications: "notification_permission_denied" is set once the
 * user refused the permission, so connecting does not ask again.
 */
public final class NotificationPreferences {
    public final SharedPreferences preferences;

    public NotificationPreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("mangossh-notifications", 0);
    }
}
