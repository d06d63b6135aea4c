package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.compose.UiTree
import website.sung.mangossh.MainActivity
import website.sung.mangossh.MangoSshApplication

/** The remote text editor on the app's root screen, over the SFTP peer: a file of the browser opened, changed and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MangoSshApplication::class)
class RemoteEditorScreenTest {
    private val peer = SftpTestPeer()

    @Before
    fun freshFactory() {
        resetViewModelFactory()
        TestKeyStore.install()
    }

    @After
    fun stop() = peer.close()

    @Test
    fun fileOfTheServerIsEditedAndSaved() {
        peer.file("notes.txt", "one\n".toByteArray())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        fun screen(): UiTree {
            ShadowLooper.idleMainLooper()
            return UiTree.of(activity)
        }
        fun <T> await(what: String, probe: () -> T?): T {
            val end = System.currentTimeMillis() + 30_000
            while (true) {
                screen()
                probe()?.let { return it }
                check(System.currentTimeMillis() < end) { "Timed out waiting for $what in\n" + screen().dump() }
                Thread.sleep(20)
            }
        }

        // A host saved as the editor saves it; its files open in the browser.
        val editor = HostEditorController(HostEditorState.empty())
        editor.update(editor.state.value.withText("Peer", "127.0.0.1", peer.port.toString(), "test"))
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!
        viewModel.saveHost(host, EditorSaveOperation())
        await("the saved host") { screen().findAll("tag", "host_${host.id}_files").firstOrNull() }.click()

        // The server's key and the password are answered on the screen.
        await("the host key prompt") { screen().findAll("tag", "prompt_accept").firstOrNull() }.click()
        await("the password prompt") { screen().findAll("tag", "prompt_field_0").firstOrNull() }.input("secret")
        screen().findByTag("prompt_ok").click()

        // The file's row opens it in the editor, in the browser's place.
        await("the file") { screen().findAll("tag", "remote_entry_/notes.txt").firstOrNull() }.click()
        val text = await("the editor") { screen().findAll("tag", "remote_editor_text").firstOrNull() }
        assertEquals("one\n", text.text())
        assertEquals("/notes.txt", screen().findByTag("remote_editor_path").text())

        // The changed text is saved to the server; the editor then holds the saved file.
        text.input("one\ntwo\n")
        await("the changed text") { screen().findByTag("remote_editor_save").takeIf { it.isEnabled() } }.click()
        await("the saved file") { peer.text("notes.txt").takeIf { it == "one\ntwo\n" } }
        await("the editor after saving") { viewModel.remoteEditor.state.value?.takeIf { !it.saving && !it.hasChanges() } }

        // Close shows the browser again.
        screen().findByTag("remote_editor_close").click()
        await("the browser") { screen().findAll("tag", "remote_entry_/notes.txt").firstOrNull() }
        assertNull(viewModel.remoteEditor.state.value)
    }
}
