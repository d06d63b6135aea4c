package unnamed;

import android.content.Context;
import android.content.Intent;

import website.sung.mangossh.session.SessionForegroundService;

/**
 * Starts the session service; SessionForegroundService.Companion is this.
 */
public class SessionForegroundServiceCompanion {
    public final void start(Context context) {
        // The service must call startForeground soon after, which it does in onStartCommand.
        context.startForegroundService(new Intent(context, SessionForegroundService.class));
    }
}
