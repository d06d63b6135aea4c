/*
 * Drives DraftController directly, with no UI, against an SftpTestPeer, with drafts kept in a
 * temporary folder. editor() wires the controller's loader and saver to the peer through
 * CacheManager, each call under its own 30-second TransferController, along with a connected flag,
 * a message list and a save counter. open, type and save copy the view model's steps: they set the
 * controller's state or pendingQuery, launch its job on an IO scope, and block on peer.await until
 * the state says the step finished. The other tests call the draft store, the preview action and
 * lineDiff directly.
 */
package unnamed

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import website.sung.mangossh.R

/** The remote text editor over a local SFTP server: open, save, conflicts and encrypted drafts. */
@RunWith(RobolectricTestRunner::class)
class RemoteEditorTest {
    private val peer = SftpTestPeer()
    /**
     * SupervisorJob keeps one failed job from cancelling the others; stop cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A child of a fresh temporary directory, so each test instance starts with no drafts.
     */
    private val drafts = Files.createTempDirectory("drafts").resolve("remote-drafts").toFile()
    private val cache = CacheManager()
    /**
     * Callbacks add to this list from IO threads, so writes are synchronized.
     */
    private val messages = ArrayList<Any?>()
    private var saves = 0
    /**
     * Written by the test thread and read by coroutines on IO threads.
     */
    @Volatile private var connected = true

    init {
        // Runs at construction, before any editor() call builds a DraftStore.
        TestKeyStore.install()
    }

    @After
    fun stop() {
        scope.cancel()
        peer.close()
    }

    /** The editor as the view model builds it, on the store of drafts in [drafts]. */
    private fun editor() = DraftController(
        scope,
        DraftStore(drafts, KeyedFunction(21.toByte())),
        { _, path -> TransferController(30000L).use { cache.loadText(peer.request, path, it) } },
        { _, file, text, newName, force -> TransferController(30000L).use { cache.save(peer.request, file, text, newName, force, it) } },
        { connected },
        { synchronized(messages) { messages.add(it) } },
        { saves++ },
    )

    /**
     * Gives every open its own request id.
     */
    private var counter = 0L

    /** Opens [path] as the browser does, with drafts filed under the host "h1". */
    private fun open(editor: DraftController, path: String): DraftRequest {
        val request = RemoteEditorIdentity(++counter, "s1", path)
        // pendingQuery is set before the job launches; the test takes its return to null as the
        // sign that loading finished.
        editor.pendingQuery = request
        editor.loadJob = scope.launch { SyncJobLambda(editor, "s1", path, "h1", request)(this) }
        peer.await("load") { editor.pendingQuery == null }
        // The !! fails the test if the load left no state.
        return editor.state.value!!
    }

    /** Types [text] into the editor as the view model's change handler does, then waits for its draft. */
    private fun type(editor: DraftController, text: String): DraftRequest {
        val current = editor.state.value!!
        // The copy carries the new text, a version one higher and the byte length measured by the
        // file's editable, with status PENDING.
        val changed = DraftRequest.copy(current, text, false, false, false, false, false, null, current.version + 1L,
            current.editable.byteLength(text), false, false, DraftSource.PENDING, null, 363515)
        editor.stateFlow.value = changed
        editor.draftJob = scope.launch { EditorTask(editor, changed, null, 6)(this) }
        // Blocks until the draft job has stored the text.
        peer.await("draft") { editor.state.value?.status == DraftSource.STORED }
        return editor.state.value!!
    }

    private fun save(editor: DraftController, newName: String? = null, force: Boolean = false): DraftRequest {
        val current = editor.state.value!!
        // The test requires a valid state before it saves.
        assertTrue(current.isValid())
        // The copy is marked as saving before the job starts; the wait below ends when saving
        // turns false.
        val saving = DraftRequest.copy(current, null, true, false, false, false, false, null, 0L, 0, false, false, null, null, 457479)
        editor.stateFlow.value = saving
        editor.pageJob = scope.launch { DraftQueryLambda(editor, saving, newName, force, null)(this) }
        peer.await("save") { editor.state.value?.saving == false }
        return editor.state.value!!
    }

    @Test
    fun editsAndSavesARemoteFile() {
        peer.file("notes/todo.txt", "one\r\ntwo\r\n".toByteArray())
        val editor = editor()
        val opened = open(editor, "/notes/todo.txt")
        assertEquals("one\r\ntwo\r\n", opened.text)
        assertFalse(opened.hasChanges())

        type(editor, "one\r\ntwo\nthree\n")
        val saved = save(editor)
        // The file keeps its line endings, the editor takes the saved file and its draft is gone.
        assertEquals("one\r\ntwo\r\nthree\r\n", peer.text("notes/todo.txt"))
        // The save callback ran exactly once for this save.
        assertEquals(1, saves)
        assertFalse(saved.hasChanges())
        assertEquals(DraftSource.NONE, saved.status)
        assertTrue(DraftStore(drafts, KeyedFunction(21.toByte())).listFiles().isEmpty())
        // No temporary file is left next to it.
        assertEquals(listOf("todo.txt"), peer.root.resolve("notes").toFile().list()!!.toList())

        // Save as writes a new file and the editor moves to it; an existing name is refused.
        type(editor, "copy")
        // The new name is resolved in the same folder as the open file.
        assertEquals("/notes/copy.txt", save(editor, "copy.txt").path)
        assertEquals("copy", peer.text("notes/copy.txt"))
        type(editor, "again")
        // Saving onto an existing name sets invalidName, and the next assertion shows the old file
        // was not overwritten.
        assertTrue(save(editor, "todo.txt").invalidName)
        assertEquals("one\r\ntwo\r\nthree\r\n", peer.text("notes/todo.txt"))
    }

    @Test
    fun reportsARemoteChangeAsAConflict() {
        peer.file("a.txt", "first".toByteArray())
        val editor = editor()
        open(editor, "/a.txt")
        type(editor, "mine")
        // The remote file changes after it was opened and before the save.
        peer.file("a.txt", "theirs, longer".toByteArray())
        val failed = save(editor)
        assertTrue(failed.conflict)
        assertEquals("theirs, longer", peer.text("a.txt"))
        // The unsaved text stays in the editor and in its draft.
        assertEquals("mine", failed.text)
        assertEquals(DraftSource.STORED, failed.status)

        // A reload takes the server's text and drops the draft.
        editor.stateFlow.value = failed.copy(saving = true)
        scope.launch { DraftLoadCallback(editor, failed, null, 5)(this) }
        peer.await("reload") { editor.state.value?.saving == false && editor.state.value?.status == DraftSource.NONE }
        assertEquals("theirs, longer", editor.state.value!!.text)
        assertFalse(editor.state.value!!.conflict)
    }

    @Test
    fun keepsTheDraftWhenTheConnectionDrops() {
        peer.file("b.txt", "base".toByteArray())
        val editor = editor()
        open(editor, "/b.txt")
        val current = editor.state.value!!
        // The session closes before the pause after the last edit is over.
        editor.stateFlow.value = DraftRequest.copy(current, "secret draft", false, false, false, false, false, null,
            current.version + 1L, current.editable.byteLength("secret draft"), false, false, DraftSource.PENDING, null, 363515)
        // The flag goes false before the session-closed call, so the store runs as for a dropped
        // connection.
        connected = false
        editor.onSessionClosed("s1")
        peer.await("draft") { editor.state.value?.status == DraftSource.STORED }
        assertTrue(editor.state.value!!.disconnected)

        // On disk the draft is encrypted.
        val files = drafts.listFiles()!!.toList()
        assertEquals(1, files.size)
        // ISO-8859-1 maps each byte to one char, so the search runs over the raw bytes on disk.
        assertFalse(String(files[0].readBytes(), kotlin.text.Charsets.ISO_8859_1).contains("secret"))

        // Stores built again (as after a restart) offer the draft when the file is opened again.
        connected = true
        // A new controller and a new store stand in for a restart, reading the same folder.
        val reopened = open(editor(), "/b.txt")
        val draft = reopened.storedDraft
        assertNotNull(draft)
        assertEquals("secret draft", draft!!.content)
        // The remote file was not changed, so the draft is not flagged as behind it.
        assertFalse(draft.remoteChanged)
        assertEquals("base", reopened.text)
    }

    @Test
    fun clearsAllDrafts() {
        peer.file("c.txt", "c".toByteArray())
        val editor = editor()
        open(editor, "/c.txt")
        type(editor, "changed")
        assertEquals(1, drafts.listFiles()!!.size)

        var cleared = false
        // The clear job reports completion through the callback, which the wait below polls.
        scope.launch { DraftControllerJob(editor, { cleared = true }, null, 7)(this) }
        peer.await("clear") { cleared }
        assertTrue(drafts.listFiles()!!.isEmpty())
        // The editor keeps its text, but with no stored draft its status goes back to PENDING.
        assertEquals(DraftSource.PENDING, editor.state.value!!.status)
        assertTrue(messages.none { it is ConnectionFailure && it.messageRes == R.string.editor_failure })
    }

    @Test
    fun keepsAtMostTwentyDrafts() {
        val store = DraftStore(drafts, KeyedFunction(21.toByte()))
        for (i in 1..21) {
            peer.file("d/$i.txt", "$i".toByteArray())
            // Each file is loaded through the cache to get the file object a draft is filed
            // against.
            val file = TransferController(30000L).use { peer.run { cache.loadText(peer.request, "/d/$i.txt", it) } }
            DraftWriter(true, "h1", DraftRequest(RemoteEditorIdentity(i.toLong(), "s1", file.path), file, text = "draft $i")).invoke(store)
            // Draft i gets a modification time of 1,000,000·i ms, so 1.txt is the oldest at
            // 1,000,000.
            store.fileFor("h1", file.path).setLastModified(1000000L * i)
        }
        // The oldest draft made room for the newest.
        assertEquals(20, store.listFiles().size)
        assertEquals(null, store.findEntry("h1", "/d/1.txt"))
        assertEquals("draft 21", store.findEntry("h1", "/d/21.txt")!!.text)
    }

    @Test
    fun refusesFilesOverTheSizeLimit() {
        // 131073 bytes is one byte over 128 KiB.
        peer.file("big.txt", ByteArray(131073) { 'a'.code.toByte() })
        val editor = editor()
        editor.pendingQuery = RemoteEditorIdentity(1L, "s1", "/big.txt")
        // Running the job inside coroutineScope on the peer waits for it to finish before the
        // assertions.
        peer.run { coroutineScope { SyncJobLambda(editor, "s1", "/big.txt", "h1", editor.pendingQuery!!)(this) } }
        assertEquals(null, editor.state.value)
        // The list holds exactly the size-limit message and nothing else.
        assertEquals(listOf<Any?>(ConnectionFailure(R.string.editor_size_limit, emptyList<Any>())), messages)
    }

    @Test
    fun previewsTheStartOfAFile() {
        peer.file("p/readme.txt", "hello".toByteArray())
        peer.file("p/blob.bin", byteArrayOf(0, 1, 2))
        peer.file("p/long.txt", ByteArray(131073) { 'x'.code.toByte() })
        // The preview action is called with the peer's SFTP channel, and its result is cast to a
        // text preview.
        val text = peer.run { CleanupAction("/p/readme.txt")(peer.sftp()) } as RemoteTextPreview
        assertEquals("hello", text.text)
        assertFalse(text.truncated)
        // A file holding NUL bytes is not text; a long one shows its first 128 KiB.
        assertEquals(null, peer.run { CleanupAction("/p/blob.bin")(peer.sftp()) })
        val long = peer.run { CleanupAction("/p/long.txt")(peer.sftp()) } as RemoteTextPreview
        assertTrue(long.truncated)
        // 131072 characters is exactly 128 KiB of single-byte text.
        assertEquals(131072, long.text.length)
        val folder = peer.failure { CleanupAction("/p")(peer.sftp()) }
        // A folder path fails, with NOT_A_FILE as the exception's cause.
        assertEquals(FailureKind.NOT_A_FILE, (folder as RetryableIOException).cause)
    }

    @Test
    fun diffsLines() {
        // Line d became X. The result keeps two lines of context on each side, and each null
        // stands where an unchanged line (a or g) was left out.
        val diff = lineDiff("a\nb\nc\nd\ne\nf\ng", "a\nb\nc\nX\ne\nf\ng")!!
        assertEquals(listOf(null, DiffItem(DiffType.SAME, "b"), DiffItem(DiffType.SAME, "c"), DiffItem(DiffType.REMOVED, "d"),
            DiffItem(DiffType.ADDED, "X"), DiffItem(DiffType.SAME, "e"), DiffItem(DiffType.SAME, "f"), null), diff)
        // Identical input gives a single null, with no changed lines.
        assertEquals(listOf<DiffItem?>(null), lineDiff("same", "same"))
        // An 8001-line input gets null instead of a diff.
        assertEquals(null, lineDiff((1..8001).joinToString("\n"), "x"))
    }
}
