/*
 * Runs the real MainActivity under Robolectric against a local SFTP test peer. It taps composed
 * nodes found by tag and checks both what the screen shows and the bytes left in the peer's
 * folder. Every test first calls openBrowser, which saves a host aimed at the peer's port, opens
 * its file browser and answers the host-key and password prompts. The test then works the editor,
 * preview or open-with actions from there. screen idles the main looper before each snapshot, and
 * await keeps taking fresh snapshots until its probe yields a non-null value.
 */
package unnamed

import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import website.sung.mangossh.R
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
    /**
     * JUnit builds a new instance for each test, so each test gets its own peer and root folder,
     * and stop closes it afterwards.
     */
    private val peer = SftpTestPeer()

    @Before
    fun freshFactory() {
        // This runs before each test and so before openBrowser builds the activity, which is the
        // order these resets and the key store installation need.
        resetViewModelFactory()
        resetFileProviderRoots()
        TestKeyStore.install()
    }

    @After
    fun stop() = peer.close()

    /**
     * Set only by openBrowser; screen and the R.string lookups throw if a test touches them before
     * the activity exists.
     */
    private lateinit var activity: MainActivity

    private fun screen(): UiTree {
        // Running queued main-thread work first means clicks, typed input and results posted back
        // from I/O threads are composed before the tree is read.
        ShadowLooper.idleMainLooper()
        return UiTree.of(activity)
    }

    /**
     * The deadline is computed once, 30 seconds ahead. Each pass returns the probe's first
     * non-null result. Otherwise it sleeps 20 ms so the peer and background threads can move on. A
     * probe that turns non-null after about 100 ms returns on roughly the sixth pass. On timeout,
     * check throws IllegalStateException carrying a dump of the current tree.
     */
    private fun <T> await(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // The looper is idled even when the probe reads only the view model or the peer, so
            // results posted to the main thread are applied before the probe runs.
            screen()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what in\n" + screen().dump() }
            Thread.sleep(20)
        }
    }

    /** Starts the app, connects the peer's files in the browser and returns the view model. */
    private fun openBrowser(): SessionViewModel {
        // setup() takes the activity through creation to a resumed, visible state, so its composed
        // content can be read straight away.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        // A host saved as the editor saves it; its files open in the browser.
        val editor = HostEditorController(HostEditorState.empty())
        // The port is the peer's listening port as text, with user "test"; the password is given
        // later at the prompt.
        editor.update(editor.state.withText("Peer", "127.0.0.1", peer.port.toString(), "test"))
        // The editor returns null for a state it refuses; the !! makes the test fail there instead
        // of later.
        val host = editor.save(emptyList(), emptyList(), emptyList(), emptyList())!!
        viewModel.saveHost(host, EditorSaveOperation())
        // The browser entry's tag embeds the generated host id, so it can only be found after the
        // save.
        await("the saved host") { screen().findAll("tag", "host_${host.id}_files").firstOrNull() }.click()

        // The server's key and the password are answered on the screen.
        await("the host key prompt") { screen().findAll("tag", "prompt_accept").firstOrNull() }.click()
        // prompt_field_0 is the prompt's first input field, which here takes the password.
        await("the password prompt") { screen().findAll("tag", "prompt_field_0").firstOrNull() }.input("secret")
        // The OK button belongs to the prompt just found, so it is clicked without another wait.
        screen().findByTag("prompt_ok").click()
        // Tests that check editor state directly read it from the returned view model.
        return viewModel
    }

    @Test
    fun fileOfTheServerIsEditedAndSaved() {
        peer.file("notes.txt", "one\n".toByteArray())
        val viewModel = openBrowser()

        // The file's row opens it in the editor, in the browser's place.
        await("the file") { screen().findAll("tag", "remote_entry_/notes.txt").firstOrNull() }.click()
        // The text node is kept so the same field can be typed into later.
        val text = await("the editor") { screen().findAll("tag", "remote_editor_text").firstOrNull() }
        assertEquals("one\n", text.text())
        assertEquals("/notes.txt", screen().findByTag("remote_editor_path").text())

        // The changed text is saved to the server; the editor then holds the saved file.
        text.input("one\ntwo\n")
        // The save button is polled until enabled, because the changed text reaches the editor
        // state asynchronously.
        await("the changed text") { screen().findByTag("remote_editor_save").takeIf { it.isEnabled() } }.click()
        // The peer's file is read on each pass until the new bytes have landed.
        await("the saved file") { peer.text("notes.txt").takeIf { it == "one\ntwo\n" } }
        // Not saving and no changes means the editor has taken the saved file as its new base.
        await("the editor after saving") { viewModel.remoteEditor.state.value?.takeIf { !it.saving && !it.hasChanges() } }

        // Close shows the browser again.
        screen().findByTag("remote_editor_close").click()
        await("the browser") { screen().findAll("tag", "remote_entry_/notes.txt").firstOrNull() }
        // Closing leaves no editor state, not an empty one.
        assertNull(viewModel.remoteEditor.state.value)
    }

    @Test
    fun saveThatCannotKeepTheFilesModeSaysSo() {
        // A server that can't give the saved copy the file's mode.
        val file = peer.file("keepmode/notes.txt", "one\n".toByteArray())
        // The peer's file gets mode rw-r----- before the browser connects.
        java.nio.file.Files.setPosixFilePermissions(file, java.nio.file.attribute.PosixFilePermissions.fromString("rw-r-----"))
        openBrowser()
        await("the folder") { screen().findAll("tag", "remote_entry_/keepmode").firstOrNull() }.click()
        await("the file") { screen().findAll("tag", "remote_entry_/keepmode/notes.txt").firstOrNull() }.click()
        await("the editor") { screen().findAll("tag", "remote_editor_text").firstOrNull() }.input("one\ntwo\n")
        await("the changed text") { screen().findByTag("remote_editor_save").takeIf { it.isEnabled() } }.click()
        // Only the metadata-specific failure appears. The last assertion shows the file still
        // holds its old text, so this save wrote nothing.
        await("the failure") { screen().findAll("tag", "remote_editor_metadata_failure").firstOrNull() }
        assertTrue(screen().hasText(activity.getString(R.string.editor_metadata_failure)))
        assertTrue(screen().findAll("tag", "remote_editor_failure").isEmpty())
        assertEquals("one\n", peer.text("keepmode/notes.txt"))
    }

    @Test
    fun fileOfAnotherOwnerIsSavedDirectlyOnceAsked() {
        // The session's user can't give a replacement the file's owner: no safe replace exists.
        val file = peer.file("theirs.txt", "one\n".toByteArray())
        // Changing owners needs root, as the tests run in CI.
        java.nio.file.Files.setAttribute(peer.root, "unix:uid", 1000)
        // The folder and the file get different owners (1000 and 1001).
        java.nio.file.Files.setAttribute(file, "unix:uid", 1001)
        openBrowser()
        await("the file") { screen().findAll("tag", "remote_entry_/theirs.txt").firstOrNull() }.click()
        await("the editor") { screen().findAll("tag", "remote_editor_text").firstOrNull() }.input("one\ntwo\n")
        await("the changed text") { screen().findByTag("remote_editor_save").takeIf { it.isEnabled() } }.click()
        // An offer of a direct save appears instead of a failure, and the file stays unchanged
        // until the user taps it.
        await("the direct save") { screen().findAll("tag", "remote_editor_direct").firstOrNull() }
        assertTrue(screen().findAll("tag", "remote_editor_failure").isEmpty())
        assertEquals("one\n", peer.text("theirs.txt"))
        screen().findByTag("remote_editor_direct").click()
        await("the saved file") { peer.text("theirs.txt").takeIf { it == "one\ntwo\n" } }
    }

    @Test
    fun fileIsPreviewedInTheAppOrOpenedWithAnotherApp() {
        peer.file("notes.txt", "one\n".toByteArray())
        // These bytes include NUL, so the preview treats this file as binary.
        peer.file("blob.bin", byteArrayOf(0, 1, 2, 0, 3))
        openBrowser()
        // Each call opens the entry's action menu, taps preview and waits until the preview text
        // stops showing the fm_waiting placeholder.
        fun preview(path: String): String {
            await("the entry") { screen().findAll("tag", "remote_entry_actions_$path").firstOrNull() }.click()
            screen().findByTag("remote_preview_$path").click()
            return await("the preview") {
                screen().findAll("tag", "remote_preview_text").firstOrNull()?.text()?.takeIf { it != activity.getString(R.string.fm_waiting) }
            }
        }
        assertEquals("one\n", preview("/notes.txt"))
        screen().findByTag("remote_preview_close").click()
        // Closing the preview removes its text node entirely.
        assertTrue(screen().findAll("tag", "remote_preview_text").isEmpty())
        assertEquals(activity.getString(R.string.fm_preview_binary), preview("/blob.bin"))

        // Another app opens the downloaded file through the app's content provider.
        screen().findByTag("remote_entry_actions_/notes.txt").click()
        screen().findByTag("remote_open_with_/notes.txt").click()
        // nextStartedActivity stays null until an intent is started, so it is polled; it also
        // consumes the recorded intent.
        val viewer = await("the viewer") { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }
        assertEquals(android.content.Intent.ACTION_VIEW, viewer.action)
        assertEquals("website.sung.mangossh.remoteopen", viewer.data!!.authority)
        // Reading the intent's URI through the content resolver returns the downloaded bytes,
        // which match the remote file.
        assertEquals("one\n", activity.contentResolver.openInputStream(viewer.data!!)!!.use { String(it.readBytes()) })
    }

    @Test
    fun saveAsANameThatIsNoFileNameSaysSo() {
        peer.file("notes.txt", "one\n".toByteArray())
        openBrowser()
        await("the file") { screen().findAll("tag", "remote_entry_/notes.txt").firstOrNull() }.click()
        // "a/b" holds a path separator, so it is no plain file name.
        await("the editor") { screen().findAll("tag", "remote_editor_new_name").firstOrNull() }.input("a/b")
        await("save as") { screen().findByTag("remote_editor_save_as").takeIf { it.isEnabled() } }.click()
        await("the invalid name") { screen().findAll("tag", "remote_editor_invalid_name").firstOrNull() }
        assertTrue(screen().hasText(activity.getString(R.string.fm_invalid_name)))
        // The peer's root still lists only notes.txt, so the refused name created nothing.
        assertEquals(listOf("notes.txt"), peer.root.toFile().list()!!.toList())
    }

    @Test
    fun draftIsRestoredAndSavedAsANewFile() {
        peer.file("notes.txt", "one\n".toByteArray())
        val viewModel = openBrowser()
        await("the file") { screen().findAll("tag", "remote_entry_/notes.txt").firstOrNull() }.click()
        await("the editor") { screen().findAll("tag", "remote_editor_text").firstOrNull() }.input("one\ndraft\n")

        // The review shows the added line; after the pause the text is stored as a draft.
        await("the review button") { screen().findByTag("remote_editor_review").takeIf { it.isEnabled() } }.click()
        await("the review") { screen().findAll("tag", "remote_editor_review_title").firstOrNull() }
        // "+ draft" is the review line for the one added line.
        assertTrue(screen().hasText("+ draft"))
        // Advancing the looper's clock by a second lets the delayed draft store run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        await("the draft") { viewModel.remoteEditor.state.value?.takeIf { it.status == DraftSource.STORED } }

        // Closed keeping the draft, the file opened again offers it; Save waits for a decision.
        screen().findByTag("remote_editor_close").click()
        await("keep as draft") { screen().findAll("tag", "remote_editor_keep_draft").firstOrNull() }.click()
        await("the file") { screen().findAll("tag", "remote_entry_/notes.txt").firstOrNull() }.click()
        await("the offered draft") { screen().findAll("tag", "remote_editor_draft_found").firstOrNull() }
        // With a draft found, the editor still shows the server's text, and Save stays off until
        // the draft is restored or dropped.
        assertEquals("one\n", screen().findByTag("remote_editor_text").text())
        assertFalse(screen().findByTag("remote_editor_save").isEnabled())
        screen().findByTag("remote_editor_draft_restore").click()
        await("the restored text") { screen().findByTag("remote_editor_text").takeIf { it.text() == "one\ndraft\n" } }

        // Save as writes the text to a new file, which the editor then holds.
        screen().findByTag("remote_editor_new_name").input("copy.txt")
        await("save as") { screen().findByTag("remote_editor_save_as").takeIf { it.isEnabled() } }.click()
        // The poll checks both that the file exists and that its content is the draft.
        await("the new file") { peer.root.resolve("copy.txt").toFile().takeIf { it.exists() && peer.text("copy.txt") == "one\ndraft\n" } }
        await("the editor on the new file") { screen().findByTag("remote_editor_path").takeIf { it.text() == "/copy.txt" } }
        // Save as leaves the source file as it was.
        assertEquals("one\n", peer.text("notes.txt"))
    }
}
