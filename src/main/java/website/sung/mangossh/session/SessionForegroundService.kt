package website.sung.mangossh.session

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.AppContainer
import unnamed.SessionForegroundServiceCompanion
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

/**
 * Keeps the process in the foreground while sessions are open or the embedded tailnet runs, with
 * a notification that opens the session (one) or the session list (several). It stops itself when
 * the last session closes.
 */
class SessionForegroundService : Service() {
    companion object : SessionForegroundServiceCompanion() {
        const val CHANNEL_ID = "sessions"
        const val NOTIFICATION_ID = 1
    }

    private val scope = MainScope()
    private var watcher: Job? = null

    private val notifications get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val container = (application as MangoSshApplication).memoryMonitor.value as AppContainer
        val sessions = container.streamRepository.sessions
        // Started through startForegroundService, so startForeground comes first, before anything
        // can be slow.
        startForeground(NOTIFICATION_ID, notification(sessions.value.map { it.id }, false))
        if (watcher == null) {
            watcher = scope.launch {
                combine(sessions, container.tsnetManager.active) { list, tsnet -> list.map { it.id } to tsnet }
                    .collect { (ids, tsnetActive) ->
                        if (ids.isEmpty() && !tsnetActive) {
                            stopForeground(STOP_FOREGROUND_REMOVE)
                            stopSelf()
                        } else {
                            notifications.notify(NOTIFICATION_ID, notification(ids, tsnetActive))
                        }
                    }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun notification(ids: List<String>, tsnetActive: Boolean): Notification {
        notifications.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_sessions), NotificationManager.IMPORTANCE_LOW)
        )
        // MainActivity takes these actions (see its intent filter and handleIntent).
        val open = if (ids.size == 1) {
            Intent("website.sung.mangossh.action.OPEN_SESSION").putExtra("website.sung.mangossh.extra.SESSION_ID", ids[0])
        } else {
            Intent("website.sung.mangossh.action.OPEN_SESSIONS")
        }
        open.setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val text = if (ids.isEmpty() && tsnetActive) {
            getString(R.string.notification_tailnet_active)
        } else {
            resources.getQuantityString(R.plurals.notification_sessions_active, ids.size, ids.size)
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_session)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(
                PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
    }
}
