package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import standin.compose.UiTree
import website.sung.mangossh.MainActivity
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["unnamed"])
class AppLockTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val messages = ArrayList<Any?>()

    /** The controller as the app builds it, over the store files in the app's data; all work runs at once. */
    private fun controller(locked: Boolean = AppLockPreferences(context).load().enabled) = AppLockController(
        AppLockPreferences(context),
        AppState(locked),
        CoroutineScope(Dispatchers.Unconfined),
        {},
        { message: Any? -> messages.add(message) },
        EmptyCoroutineContext,
    )

    private fun AppLockController.unlock(pin: String) =
        verifyPin(pin, AppLockCallback(this, 1), AppLockCallback(this, 2))

    private val AppLockController.isLocked get() = locked.value as Boolean
    private val AppLockController.pinState get() = state.value as PinVerificationState

    @Test
    fun setPinLocksAndUnlocksWithThatPinOnly() {
        val lock = controller()
        lock.submitPin("2468")
        assertTrue((lock.authFlags.value as AuthFlag).enabled)

        lock.lockNow()
        assertTrue(lock.isLocked)
        lock.unlock("1357")
        assertTrue(lock.isLocked)
        assertTrue(lock.pinState.incorrect)

        lock.unlock("2468")
        assertFalse(lock.isLocked)
        // The store keeps a salted hash, never the digits.
        assertFalse(AppLockPreferences(context).preferences.all.values.any { it.toString().contains("2468") })
    }

    @Test
    fun repeatedFailuresStartABackoffThatOutlivesTheStores() {
        controller().submitPin("2468")
        val lock = controller()
        assertTrue(lock.isLocked)
        repeat(5) { lock.unlock("0000") }
        assertEquals(30, lock.pinState.cooldownSeconds)

        // Stores and controller built again, as after a restart: the back-off still holds, and
        // even the right PIN is refused until it ends.
        val restarted = controller()
        assertTrue(restarted.pinState.cooldownSeconds in 1..30)
        restarted.unlock("2468")
        assertTrue(restarted.isLocked)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        restarted.unlock("2468")
        assertFalse(restarted.isLocked)
        // A right PIN clears the count, so the next wrong one is free again.
        restarted.lockNow()
        restarted.unlock("0000")
        assertEquals(0, restarted.pinState.cooldownSeconds)
    }

    @Test
    fun appLocksOnlyAfterTheDelayInTheBackground() {
        val lock = controller()
        lock.submitPin("2468")
        lock.prefsHolder.setLockTimeout(LockTimeout.ONE_MINUTE)
        lock.refreshLockState()
        var flushed = 0
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(AppLockObserver(activity, lock, {}, { flushed++ }))
        owner.registry.currentState = Lifecycle.State.RESUMED

        owner.registry.currentState = Lifecycle.State.CREATED
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertFalse(lock.isLocked)

        owner.registry.currentState = Lifecycle.State.CREATED
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertTrue(lock.isLocked)
        assertEquals(2, flushed)
    }

    @Test
    fun protectedWorkWaitsForReauthentication() {
        val lock = controller()
        var granted = 0
        // Without a PIN nothing can confirm the user, so the work is refused with a message.
        assertFalse(lock.requireAuthentication(true, null) { granted++ })
        assertEquals(1, messages.size)

        lock.submitPin("2468")
        assertFalse(lock.requireAuthentication(true, null) { granted++ })
        assertTrue(lock.reauthStateHolder.value as Boolean)
        lock.confirmReauthentication("1111")
        assertEquals(0, granted)
        lock.confirmReauthentication("2468")
        assertEquals(1, granted)
        assertFalse(lock.reauthStateHolder.value as Boolean)

        // FIVE_MINUTES lets the next request through at once, until the app locks.
        lock.setReauthentication(ReauthMode.FIVE_MINUTES)
        assertTrue(lock.requireAuthentication(null, null) { granted++ })
        lock.lockNow()
        lock.unlock("2468")
        assertTrue(lock.requireAuthentication(null, null) { granted++ })
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        assertFalse(lock.requireAuthentication(null, null) { granted++ })
    }

    @Test
    fun aPinCheckedForACancelledPromptDoesNotGrantTheNextOne() {
        controller().submitPin("2468")
        // The PIN check waits here until the test runs it.
        val checks = ArrayList<Runnable>()
        val io = object : kotlinx.coroutines.CoroutineDispatcher() {
            override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) {
                checks.add(block)
            }
        }
        val lock = AppLockController(AppLockPreferences(context), AppState(false), CoroutineScope(Dispatchers.Unconfined), {}, { message: Any? -> messages.add(message) }, io)
        var first = 0
        var second = 0
        // The prompt is cancelled and another one opened while the PIN entered for the first is checked.
        lock.requireAuthentication(true, null) { first++ }
        lock.confirmReauthentication("2468")
        lock.cancelReauthentication()
        lock.requireAuthentication(true, null) { second++ }
        while (checks.isNotEmpty()) checks.removeAt(0).run()
        assertEquals(0, first)
        assertEquals(0, second)
        assertTrue(lock.reauthStateHolder.value as Boolean)
    }

    /** Idles the main looper until [done] holds; the PIN work runs on the IO dispatcher. */
    private fun awaitMain(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(2)
        }
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun lockedAppShowsOnlyThePinPadUntilThePinIsTyped() {
        resetViewModelFactory()
        // The PIN is set and the app locked through the view model, as the settings screen and
        // the background lock do.
        val owner = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        val vm = androidx.lifecycle.ViewModelLazy(
            SessionViewModel::class,
            ViewModelProducer(owner, 1) as () -> androidx.lifecycle.ViewModelStore,
            ViewModelProducer(owner, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
            ViewModelProducer(owner, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
        ).value
        vm.configureAppPin("2468")
        awaitMain("the PIN to be stored") { (vm.appLockController.authFlags.value as AuthFlag).enabled }
        vm.lockForBackground()
        assertTrue(vm.appLockController.isLocked)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val newServer = activity.getString(R.string.ui_new_server)
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        assertTrue(screen().hasText(activity.getString(R.string.app_lock_title)))
        assertFalse(screen().hasText(newServer))
        fun enter(pin: String) {
            for (digit in pin) screen().findByText(digit.toString()).click()
            screen().findByText(activity.getString(R.string.pin_entry_confirm)).click()
        }
        enter("1357")
        awaitMain("the wrong-PIN message") { UiTree.of(activity).hasText(activity.getString(R.string.app_lock_wrong_pin)) }
        enter("2468")
        awaitMain("the hosts screen") { UiTree.of(activity).hasText(newServer) }
        assertFalse(vm.appLockController.isLocked)
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun pinSetOnTheSettingsScreenLocksTheAppAndUnlocksIt() {
        resetViewModelFactory()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        // The PIN pad is the security section's, below the other settings (the shortcut bar's rows are "1" and "2" too).
        fun enter(pin: String) {
            for (digit in pin) screen().findAll("text", digit.toString()).last().click()
            screen().findByText(activity.getString(R.string.pin_entry_confirm)).click()
        }
        val lockNow = activity.getString(R.string.settings_app_lock_now)
        screen().findByText(activity.getString(R.string.nav_settings)).click()
        screen().findByText(activity.getString(R.string.settings_app_lock_set_pin)).click()
        // A second entry that differs starts over with a message.
        enter("2468")
        enter("1357")
        assertTrue(screen().hasText(activity.getString(R.string.settings_app_lock_pin_mismatch)))
        enter("2468")
        assertTrue(screen().hasText(activity.getString(R.string.settings_app_lock_confirm_pin)))
        enter("2468")
        awaitMain("the PIN to be stored") { UiTree.of(activity).hasText(lockNow) }
        screen().findByText(lockNow).click()
        assertTrue(screen().hasText(activity.getString(R.string.app_lock_title)))
        assertFalse(screen().hasText(lockNow))
        enter("2468")
        // Unlocked, the app's navigation is back.
        awaitMain("the app") { UiTree.of(activity).hasText(activity.getString(R.string.nav_settings)) }
        assertFalse(screen().hasText(activity.getString(R.string.app_lock_title)))
    }

    /** A fresh start of the app whose PIN, 2468, is set through the view model as the settings screen sets it. */
    private fun startWithPin(): MainActivity {
        resetViewModelFactory()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewModel.configureAppPin("2468")
        awaitMain("the PIN to be stored") { (activity.viewModel.appLockController.authFlags.value as AuthFlag).enabled }
        return activity
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun protectedActionAsksForThePinAndRunsOnlyAfterIt() {
        TestKeyStore.install()
        val activity = startWithPin()
        val vm = activity.viewModel
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        vm.setReauthentication(ReauthMode.ALWAYS)
        val key = KeyEntry("k1", "laptop", "ssh-ed25519", "ssh-ed25519 AAAA laptop", "-----BEGIN OPENSSH PRIVATE KEY-----", false, null, 1L, 1L)
        kotlinx.coroutines.runBlocking {
            vm.container.vault.update {
                VaultSnapshot(8, it.profiles, listOf(key), it.knownHosts, it.snippets, it.portForwards, it.webDavConfig, listOf(TrackRef("a1", "work", "alice", null, "k1", 0L)))
            }
        }
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        fun copied() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
        val title = activity.getString(R.string.reauth_title)
        screen().findByText(activity.getString(R.string.ui_authentication)).click()
        awaitMain("the key's buttons") { UiTree.of(activity).all().any { it.tag() == "authentication_a1_copy_private" } }

        // Asked, and dropped on Cancel: nothing copied, and the next request asks again.
        screen().findByTag("authentication_a1_copy_private").click()
        assertTrue(screen().hasText(title))
        screen().findByTag("pin_action").click()
        assertFalse(screen().hasText(title))
        assertEquals(null, copied())
        // System Back drops it as well, and the app stays.
        screen().findByTag("authentication_a1_copy_private").click()
        assertTrue(screen().hasText(title))
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        assertFalse(screen().hasText(title) || activity.isFinishing)
        screen().findByTag("authentication_a1_copy_private").click()
        for (digit in "2468") screen().findByTag("pin_digit_$digit").click()
        screen().findByTag("pin_confirm").click()
        awaitMain("the private key copied") { copied() == key.privateKey }
        assertFalse(screen().hasText(title))
    }

    @Test
    @Config(application = MangoSshApplication::class)
    fun digitsTypedDuringTheBackoffAreIgnored() {
        val activity = startWithPin()
        val vm = activity.viewModel
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        vm.lockForBackground()
        fun type(pin: String) {
            for (digit in pin) screen().findByTag("pin_digit_$digit").click()
        }
        repeat(5) {
            type("1357")
            screen().findByTag("pin_confirm").click()
            awaitMain("the PIN checked") { !(vm.appLockController.state.value as PinVerificationState).busy }
        }
        assertTrue(screen().hasText(activity.getString(R.string.app_lock_retry_in, 30)))
        // Typed during the back-off, these digits don't go before the PIN typed once it is over.
        assertFalse(screen().findByTag("pin_digit_1").isEnabled)
        type("13")
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS)
        awaitMain("the back-off to end") { UiTree.of(activity).findByTag("pin_digit_1").isEnabled }
        type("2468")
        screen().findByTag("pin_confirm").click()
        awaitMain("the hosts screen") { UiTree.of(activity).hasText(activity.getString(R.string.ui_new_server)) }
    }
}
