/*
 * Exercises Android-facing parts under Robolectric with a plain Application: the keep-alive alarm
 * scheduler, the file provider for opened remote files, and switching the app language through
 * AppCompat. Alarms are checked on Robolectric's shadow AlarmManager. A test fires an alarm or
 * sends its PendingIntent, then idles the main looper so the broadcast is handled before it counts
 * callbacks.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import android.provider.OpenableColumns
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.core.os.LocaleListCompat
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformComponentsTest {
    /**
     * Getters, so each use reads the current application and its shadow alarm manager.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Test
    fun keepAliveAlarmRunsItsCallbackOnce() {
        val scheduler = KeepAliveAlarmReceiver.register(context)
        var keepAlives = 0
        // schedule returns a handle that cancels the alarm when invoked, as the next test uses.
        scheduler.schedule(30_000L) { keepAlives++ }
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)

        alarms.fireAlarm(alarm)
        // The broadcast is handled on the main looper, so it has to be idled before the count
        // means anything.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, keepAlives)
        // The callback is gone after it ran, so a repeated delivery sends nothing more.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, keepAlives)
    }

    @Test
    fun cancelledKeepAliveAlarmNeverRuns() {
        val scheduler = KeepAliveAlarmReceiver.register(context)
        var keepAlives = 0
        val handle = scheduler.schedule(30_000L) { keepAlives++ }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // Invoking the handle removes the alarm from the alarm manager.
        handle.invoke()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // A broadcast already under way finds nothing to run.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, keepAlives)
    }

    @Test
    fun downloadedRemoteFileGetsAReadableContentUri() {
        resetFileProviderRoots()
        // Where RemoteFileOpener puts a download: a fresh directory in the remote-open cache.
        val file = File(context.cacheDir, "remote-open/3f0c/notes.txt")
        file.parentFile!!.mkdirs()
        file.writeText("uptime\n")

        // The authority is the package name plus ".remoteopen", and the expected URI shows the
        // remote-open cache folder as the path's first segment.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".remoteopen", file)
        assertEquals("content://website.sung.mangossh.remoteopen/remote-open/3f0c/notes.txt", uri.toString())
        val resolver = context.contentResolver
        assertEquals("uptime\n", resolver.openInputStream(uri)!!.bufferedReader().readText())
        // query reports the file's own name as DISPLAY_NAME, which a receiving app can show.
        resolver.query(uri, null, null, null, null)!!.use { cursor ->
            cursor.moveToFirst()
            assertEquals("notes.txt", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
        }
        // FileProvider derives the type from the .txt extension.
        assertEquals("text/plain", resolver.getType(uri))
    }

    @Test
    fun languageChoiceChangesTheAppLocale() {
        // AppCompat applies app locales through a running AppCompat activity, as MainActivity is.
        Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // As setAppLanguage applies it, and as the root screen reads the choice back.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(AppLanguage.ENGLISH.tag))
        val shown = AppCompatDelegate.getApplicationLocales().get(0)!!.toLanguageTag()
        // The shown tag is matched against each AppLanguage's tag without regard to case.
        assertEquals(AppLanguage.ENGLISH, AppLanguage.entries.first { it.tag.equals(shown, true) })

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(AppLanguage.SYSTEM.tag))
        // Choosing SYSTEM clears the app locales; with an empty list, the app follows the device's
        // language.
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
    }
}
