package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.compose.UiTree
import website.sung.mangossh.MainActivity
import website.sung.mangossh.MangoSshApplication
import website.sung.mangossh.R

/** The host editor the hosts screen opens: a new host is checked, refused while incomplete, and saved, then edited. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class HostEditorScreenTest {
    @Test
    fun hostAddedOnTheHostsScreenIsCheckedAndSaved() {
        TestKeyStore.install()
        resetViewModelFactory()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        fun await(done: (UiTree) -> Boolean) {
            val deadline = System.currentTimeMillis() + 30000
            while (!done(screen())) {
                assertTrue("screen did not update", System.currentTimeMillis() < deadline)
                Thread.sleep(10)
            }
        }
        await { tree -> tree.all().any { it.tag() == "hosts_add" } }
        screen().findByText(activity.getString(R.string.ui_new_server)).click()
        screen().findByTag("host_editor_name").input("Build box")
        screen().findByTag("host_editor_username").input("alice")
        // Without a host name the editor refuses and names the tab that blocks saving.
        screen().findByTag("host_editor_save").click()
        val blocked = activity.getString(R.string.host_editor_save_blocked, activity.getString(R.string.host_editor_basic))
        await { it.hasText(blocked) }
        screen().findByTag("host_editor_host").input("build.example.org")
        screen().findByTag("host_editor_save").click()
        // Stored, the editor closes and the hosts screen lists the new host.
        await { it.hasText("Build box") && it.all().none { item -> item.tag() == "host_editor_save" } }
        assertTrue(screen().hasText("alice@build.example.org:22"))
        val saved = activity.viewModel.container.vault.snapshot.value.profiles.single() as SessionRecord
        assertEquals(listOf("Build box", "build.example.org", 22, "alice"), listOf(saved.name, saved.host, saved.port, saved.user))
        // Edit opens the stored host; the renamed host replaces it.
        screen().findByTag("host_${saved.id}_edit").click()
        assertTrue(screen().hasText(activity.getString(R.string.ui_edit_server)))
        screen().findByTag("host_editor_name").input("Build server")
        screen().findByTag("host_editor_save").click()
        await { it.hasText("Build server") && it.all().none { item -> item.tag() == "host_editor_save" } }
        val edited = activity.viewModel.container.vault.snapshot.value.profiles.single() as SessionRecord
        assertEquals(listOf(saved.id, "Build server"), listOf(edited.id, edited.name))
    }
}
