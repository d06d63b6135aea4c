/*
 * Checks the file browser's server jobs against a real SFTP server over a temporary folder,
 * judging each result by what ends up on disk under peer.root. Tests seed files with peer.file and
 * then take one of two paths. Listings and previews call the session directly and block in
 * peer.run. Copies, moves, deletes and creations go through OperationQueue: start returns an id,
 * and helpers poll the queue's published states until the job stops or waits on a prompt. A prompt
 * resumes only once queue.answer is called.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermissions
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import website.sung.mangossh.session.RemoteOperationRequest

/** The file browser's jobs on the server: browsing, copy and paste, file operations, preview. */
class SftpJobsTest {
    /**
     * Built per test instance, so each test gets its own server, temporary root and client
     * connection.
     */
    private val peer = SftpTestPeer()
    private val root = peer.root
    /**
     * The SupervisorJob keeps one failed job from cancelling the scope, so later operations in the
     * same test still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The queue takes peer.sftp() as its source of sessions, so it works on the peer's client
     * connection.
     */
    private val queue = OperationQueue(scope) { peer.sftp() }

    @After
    fun stop() {
        // The scope is cancelled before the peer closes, so queued jobs stop before their
        // connection is disconnected.
        scope.cancel()
        peer.close()
    }

    /**
     * Each entry is cast to RemoteFileEntry; any other entry type throws a ClassCastException and
     * fails the test.
     */
    private val RemoteDirectoryListing.files get() = entries.map { it as RemoteFileEntry }

    /**
     * Uses session id "s1", the same id every operation request below uses.
     */
    private fun list(path: String, limit: Int = BROWSER_ENTRY_LIMIT) = peer.run { peer.sftp().listDirectory("s1", path, limit) }

    /**
     * Reads the queue's current snapshot; first throws if the id is not in it.
     */
    private fun state(id: String) = queue.operations.value.first { it.id == id }

    /**
     * Polls every 2 ms for up to 60 s, then reads the state again to get the final one.
     */
    private fun finish(id: String): OperationState {
        peer.await("operation") { !state(id).isRunning() }
        return state(id)
    }

    private fun operate(request: RemoteOperationRequest) = finish(queue.start(request))

    /**
     * The non-null assertion fails the test if a job reaches WAITING without a prompt attached.
     */
    private fun prompt(request: RemoteOperationRequest): Pair<String, RemoteOperationPrompt> {
        val id = queue.start(request)
        peer.await("prompt") { state(id).status == OperationStatus.WAITING }
        return id to state(id).prompt!!
    }

    @Test
    fun startsWithAServerOfferingVersionTwo() {
        // Capacity 4 lets the single trySend below succeed without a reader waiting.
        val replies = kotlinx.coroutines.channels.Channel<ByteArray>(4)
        val engine = RequestEngine(replies) {}
        val body = sftpBody(2, "ext@example.com", "1")
        // Builds one reply frame: a 4-byte length covering the type byte plus the body, then the
        // type, then the body. With a 20-byte body the length field is 21 and the buffer is 25
        // bytes.
        replies.trySend(java.nio.ByteBuffer.allocate(5 + body.size).putInt(1 + body.size).put(SftpTypes.VERSION.toByte()).put(body).array())
        assertEquals(mapOf("ext@example.com" to "1"), peer.run { engine.initialize(5000) })
    }

    @Test
    fun openGivenUpWhileTheServerConfirmsItKeepsTheConnection() {
        // A listing cancelled as the browser moves on may be opening its SFTP session.
        repeat(30) { runCatching { peer.run { kotlinx.coroutines.withTimeoutOrNull(1L + it % 5) { peer.request.openSftp() } } } }
        // Thirty opens are given up after 1, 2, 3, 4, 5, 1, ... ms, and runCatching swallows their
        // failures. The session must still answer afterwards, and "." resolves to "/" because the
        // virtual file system is rooted at peer.root.
        assertEquals("/", peer.run { peer.sftp().realPath(".") })
    }

    @Test
    fun browsesAndNavigatesDirectories() {
        peer.file("docs/a.txt")
        Files.createDirectories(root.resolve("docs/sub"))
        peer.file("b.bin", ByteArray(1000))
        // The peer's accessor refuses anything under a folder named "locked", so this folder lists
        // but cannot be opened.
        Files.createDirectories(root.resolve("locked"))

        val home = list(peer.run { peer.sftp().homeDirectory() })
        assertEquals("/", home.path)
        assertEquals(listOf("b.bin", "docs", "locked"), home.files.map { it.name }.sorted())
        val bin = home.files.first { it.name == "b.bin" }
        assertEquals(FileKind.FILE, bin.kind)
        assertEquals(1000L, bin.sizeBytes)
        assertEquals(FileKind.DIRECTORY, home.files.first { it.name == "docs" }.kind)

        val docs = list(RemotePaths.resolve(home.path, "docs"))
        assertEquals("/docs", docs.path)
        assertEquals(listOf("a.txt", "sub"), docs.files.map { it.name }.sorted())
        assertEquals("/", list(RemotePaths.parentOf(docs.path)).path)
        // The root holds three entries, so a limit of 2 must mark the listing as truncated.
        assertTrue(list("/", limit = 2).truncated)

        // A missing folder and a refused one.
        assertEquals(FailureKind.NOT_FOUND, failureKindOf(peer.failure { peer.sftp().listDirectory("s1", "/missing") }))
        assertEquals(FailureKind.ACCESS_DENIED, failureKindOf(peer.failure { peer.sftp().listDirectory("s1", "/locked") }))
    }

    @Test
    fun copiesAndMovesSelections() {
        peer.file("docs/a.txt", "one".toByteArray())
        peer.file("docs/sub/b.txt", "two".toByteArray())
        peer.file("c.txt", "three".toByteArray())
        Files.createDirectories(root.resolve("dest"))

        // A copy leaves the source in place, which the next check confirms.
        assertEquals(OperationStatus.COMPLETED, operate(RemoteOperationRequest("s1", PermissionKind.COPY, listOf("/docs"), "/dest")).status)
        assertEquals("two", peer.text("dest/docs/sub/b.txt"))
        assertTrue(Files.exists(root.resolve("docs/sub/b.txt")))

        // Cut and paste.
        assertEquals(OperationStatus.COMPLETED, operate(RemoteOperationRequest("s1", PermissionKind.MOVE, listOf("/c.txt"), "/dest")).status)
        assertFalse(Files.exists(root.resolve("c.txt")))
        assertEquals("three", peer.text("dest/c.txt"))

        // A name clash waits for the user: cancelling keeps what is there, replacing overwrites it.
        Files.write(root.resolve("dest/docs/a.txt"), "old".toByteArray())
        // The dest/docs/a.txt written above clashes with the pasted /docs/a.txt, so the job stops
        // at a prompt.
        val paste = RemoteOperationRequest("s1", PermissionKind.COPY, listOf("/docs/a.txt", "/docs/sub"), "/dest/docs")
        val (cancelled, asked) = prompt(paste)
        assertEquals(listOf("/docs/a.txt", "/docs/sub"), asked.paths)
        // Answering false ends the whole job as CANCELLED, leaving the existing "old" file
        // untouched.
        queue.answer(asked, false)
        assertEquals(OperationStatus.CANCELLED, finish(cancelled).status)
        assertEquals("old", peer.text("dest/docs/a.txt"))
        // The same request is started again as a new operation, with a new id and a new prompt.
        val (replaced, again) = prompt(paste)
        queue.answer(again, true)
        assertEquals(OperationStatus.COMPLETED, finish(replaced).status)
        assertEquals("one", peer.text("dest/docs/a.txt"))
        // A move cannot replace a folder.
        assertFalse(prompt(RemoteOperationRequest("s1", PermissionKind.MOVE, listOf("/docs/sub"), "/dest/docs")).second.replaceAllowed)
    }

    @Test
    fun deletesRenamesCreatesAndChangesPermissions() {
        peer.file("docs/sub/a.txt")
        peer.file("b.txt", ByteArray(5))
        peer.file("locked/c.txt")

        assertEquals(OperationStatus.COMPLETED, operate(RemoteOperationRequest("s1", PermissionKind.CREATE_DIRECTORY, emptyList(), "/", "new")).status)
        assertTrue(Files.isDirectory(root.resolve("new")))
        assertEquals(OperationStatus.COMPLETED, operate(RemoteOperationRequest("s1", PermissionKind.CREATE_FILE, emptyList(), "/new", "empty.txt")).status)
        assertEquals(0L, Files.size(root.resolve("new/empty.txt")))
        // Creating what exists is a name clash.
        assertEquals(OperationStatus.FAILED, operate(RemoteOperationRequest("s1", PermissionKind.CREATE_DIRECTORY, emptyList(), "/", "new")).status)

        // Rename: a move under a new name in the same folder.
        assertEquals(OperationStatus.COMPLETED, operate(RemoteOperationRequest("s1", PermissionKind.MOVE, listOf("/b.txt"), "/", "renamed.txt")).status)
        assertTrue(Files.exists(root.resolve("renamed.txt")))

        // 384 is octal 600, which the checks below read back as rw-------.
        val change = RemotePermissionChange(384, 448, null, false)
        assertEquals(OperationStatus.COMPLETED, operate(RemoteOperationRequest("s1", PermissionKind.PERMISSIONS, listOf("/renamed.txt"), permissions = change)).status)
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(root.resolve("renamed.txt"))))
        // Details of the entry, as the browser shows them.
        val details = list("/").files.first { it.name == "renamed.txt" }
        assertEquals(5L, details.sizeBytes)
        assertEquals("rw-------", details.permissions)
        // The listing gives seconds, so the file's time is truncated to seconds for the
        // comparison.
        assertEquals(Files.getLastModifiedTime(root.resolve("renamed.txt")).toMillis() / 1000, details.modifiedEpochSeconds)

        assertEquals(OperationStatus.COMPLETED, operate(RemoteOperationRequest("s1", PermissionKind.DELETE, listOf("/docs", "/new"))).status)
        assertFalse(Files.exists(root.resolve("docs")) || Files.exists(root.resolve("new")))
        // One path is refused by the accessor and one does not exist. The item failures come back
        // in request order, and the job as a whole is FAILED.
        val refused = operate(RemoteOperationRequest("s1", PermissionKind.DELETE, listOf("/locked/c.txt", "/missing")))
        assertEquals(OperationStatus.FAILED, refused.status)
        assertEquals(listOf(FailureKind.ACCESS_DENIED, FailureKind.NOT_FOUND), refused.items.map { it.failure })
        assertTrue(Files.exists(root.resolve("locked/c.txt")))
    }

    @Test
    fun previewsAFile() {
        // Random content makes any shift or gap in the returned bytes show up in the array
        // comparison.
        val bytes = Random.nextBytes(200000)
        peer.file("big.txt", bytes)
        Files.createDirectories(root.resolve("folder"))

        assertArrayEquals(bytes.copyOf(PREVIEW_BYTE_LIMIT), peer.run { peer.sftp().readPreview("/big.txt") })
        assertEquals(FailureKind.NOT_A_FILE, failureKindOf(peer.failure { peer.sftp().readPreview("/folder") }))
        assertEquals(FailureKind.NOT_FOUND, failureKindOf(peer.failure { peer.sftp().readPreview("/missing.txt") }))
    }
}
