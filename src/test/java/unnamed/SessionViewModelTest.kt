/*
 * Builds SessionViewModel the way MainActivity does, through ViewModelLazy fed by
 * ViewModelProducer lambdas over a bare ComponentActivity; the casts pair each one with the store,
 * factory and extras. The tests check that a keepalive setting reaches storage, that a
 * PasswordNotSaved event becomes a message, and that a PIN-protected host opens only after
 * reauthentication.
 */
package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

/** The view model as MainActivity builds it, changing a setting that outlives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class SessionViewModelTest {
    /**
     * Runs before each test, before any view model is built.
     */
    @org.junit.Before
    fun freshFactory() = resetViewModelFactory()

    /** The view model through MainActivity's own producers: the activity's store, factory and extras. */
    private fun viewModelOf(activity: ComponentActivity): SessionViewModel =
        ViewModelLazy(
            SessionViewModel::class,
            ViewModelProducer(activity, 1) as () -> androidx.lifecycle.ViewModelStore,
            ViewModelProducer(activity, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
            ViewModelProducer(activity, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
        ).value

    @Test
    fun keepaliveSettingIsStoredAndReadBackByANewStore() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = viewModelOf(activity)
        // The activity's store keeps one view model, as across a configuration change.
        assertSame(viewModel, viewModelOf(activity))

        viewModel.setConnectionKeepaliveSeconds(60)

        // A repository built again reads the stored value, not the view model's copy.
        val stored = PreferenceRepository(activity, 1).state.value as ConnectionSettings
        assertEquals(60, stored.keepaliveSeconds)
        val file = activity.getSharedPreferences("mangossh-connection", Context.MODE_PRIVATE)
        // The raw preferences file is read with a default of 0, so a missing key fails the check.
        assertEquals(60, file.getInt("keepalive_seconds", 0))
    }

    @Test
    fun aPasswordThatCouldNotBeSavedIsShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = viewModelOf(activity)
        // The main looper is idled so work queued while the view model was built runs before the
        // event is emitted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        viewModel.stream.events.tryEmit(SessionEvent.PasswordNotSaved)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(R.string.authentication_password_save_failed, (viewModel.messages.value as ConnectionFailure).messageRes)
    }

    @Test
    fun aProtectedHostOpensItsTerminalOnceTheUserHasAuthenticated() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = viewModelOf(activity)
        val lock = viewModel.appLockController
        // Idles the looper and polls every 20 ms for up to 10 seconds; check fails without a
        // message on timeout.
        fun <T> await(probe: () -> T?): T {
            val end = System.currentTimeMillis() + 10_000
            while (true) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
                probe()?.let { return it }
                check(System.currentTimeMillis() < end)
                Thread.sleep(20)
            }
        }
        // Setting a PIN enables the lock, which the next line waits for.
        lock.submitPin("2468")
        await { (lock.authFlags.value as AuthFlag).enabled.takeIf { it } }
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.withText("Protected", "127.0.0.1", "1", "test").withPolicies(false, OptionsHolder(), true, false))
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!

        // The host asks for the PIN first; once it is given, the session opens and its terminal is asked for.
        assertNull(viewModel.openHostSession(host))
        lock.confirmReauthentication("2468")
        val request = await { viewModel.navigationRequests.value as OpenSessionRequest? }
        // The session id from the navigation request names a live runtime.
        assertNotNull(viewModel.stream.runtimes[request.sessionId])
    }
}
