/*
 * Opening a session through the app container's streamRepository starts SessionForegroundService,
 * which posts one notification whose tap opens that session, and closing the session stops the
 * service. Robolectric records started services without running them. The test therefore builds
 * the service from the recorded intent and idles the main looper after each change.
 */
package unnamed

import android.app.NotificationManager
import android.os.Looper
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.session.SessionForegroundService

@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class SessionForegroundServiceTest {
    @Test
    fun serviceRunsWhileSessionsExistAndStopsAfterTheLast() {
        TestKeyStore.install()
        val app = RuntimeEnvironment.getApplication() as MangoSshApplication
        val repository = (app.memoryMonitor.value as AppContainer).streamRepository
        // A host on a port nobody listens on: the terminal stays listed, ENDED, until it is closed.
        val port = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.withText("Nowhere", "127.0.0.1", port.toString(), "alice"))
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!

        val sessionId = repository.openSession(host)
        val started = shadowOf(app).nextStartedService
        assertEquals(SessionForegroundService::class.java.name, started.component!!.className)
        // The service is created and started from the intent the repository sent.
        val service = Robolectric.buildService(SessionForegroundService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // With one session the notification opens that session.
        val open = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals("website.sung.mangossh.action.OPEN_SESSION", open.action)
        assertEquals(sessionId, open.getStringExtra("website.sung.mangossh.extra.SESSION_ID"))
        assertFalse(shadowOf(service).isStoppedBySelf)

        repository.close(sessionId)
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the only session makes the service stop itself and leave the foreground.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
