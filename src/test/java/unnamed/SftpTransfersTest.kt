/*
 * Drives a TransferQueue against an SFTP test peer, whose root folder is the server's file tree,
 * and checks what each finished transfer reports. Each test enqueues a request and then polls the
 * queue's items flow through transfer and finish until the matching entry is finished. It then
 * compares that entry's phase, byte or item counts and failure detail with the files on both
 * sides. The queue runs its jobs on a supervisor scope on the IO dispatcher, so one failed job
 * does not cancel the rest, and it opens every session through the peer. After each test the scope
 * is cancelled before the peer is closed, so transfers stop before the peer they use goes away.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import java.nio.file.Files
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The transfer queue: uploads from the device, downloads to it, and the queue's controls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SftpTransfersTest {
    private val peer = SftpTestPeer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The lambda is how the queue opens an SFTP session, so every session in these tests comes
     * from this one peer.
     */
    private val queue = TransferQueue(RuntimeEnvironment.getApplication(), scope) { peer.sftp() }

    @After
    fun stop() {
        // Cancelling first stops any transfer still running before the peer below is closed.
        scope.cancel()
        peer.close()
    }

    /**
     * Reads the current snapshot of the queue; first throws NoSuchElementException if no entry has
     * this id, for example after clearFinished has removed it.
     */
    private fun transfer(id: String) = queue.items.value.first { it.id == id }

    /**
     * Waits through the peer's await until the entry reports isFinished, then looks it up again,
     * so the caller gets the state as it stands after the wait.
     */
    private fun finish(id: String): ScpTransferState {
        peer.await("transfer") { transfer(id).isFinished() }
        return transfer(id)
    }

    /**
     * Returns the id of the queued download; the remote path is passed for both of the last two
     * arguments, and the local file's name is the display name.
     */
    private fun download(remote: String, local: File) =
        queue.enqueue(FileDownload("s1", remote, Uri.fromFile(local)), TransferDirection.DOWNLOAD, TransferTarget.FILE, local.name, remote, remote)

    /**
     * Every upload from this helper is named up.bin; RemotePaths.resolve joins it to the target
     * directory, and the local file's URI string is passed last.
     */
    private fun upload(local: File, directory: String) = queue.enqueue(
        FileUpload("s1", Uri.fromFile(local), "up.bin", directory), TransferDirection.UPLOAD, TransferTarget.FILE,
        "up.bin", RemotePaths.resolve(directory, "up.bin"), Uri.fromFile(local).toString(),
    )

    @Test
    fun uploadsAFile() {
        // Random content makes the byte comparison below fail on any lost, repeated or reordered
        // chunk.
        val bytes = Random.nextBytes(100000)
        val local = File.createTempFile("upload", ".bin").apply { writeBytes(bytes) }
        // The server gets a locked folder next to where up.bin lands; the second upload is
        // expected to be refused there with ACCESS_DENIED.
        Files.createDirectories(peer.root.resolve("locked"))

        val done = finish(upload(local, "/"))
        assertEquals(TransferStatus.COMPLETED, done.phase)
        assertEquals(100000L, done.transferredBytes)
        assertArrayEquals(bytes, Files.readAllBytes(peer.root.resolve("up.bin")))
        // No partial file is left next to it.
        assertEquals(listOf("locked", "up.bin"), peer.root.toFile().list()!!.sorted())

        val refused = finish(upload(local, "/locked"))
        assertEquals(TransferStatus.FAILED, refused.phase)
        assertEquals(FailureResult(FailureKind.ACCESS_DENIED), refused.detail)

        // A source that can't be read fails the upload once its partial file is made; that file goes too.
        assertEquals(TransferStatus.FAILED, finish(upload(Files.createTempDirectory("unreadable").toFile(), "/")).phase)
        // Polled rather than checked at once: the listing may only return to these two names some
        // time after the failure is reported.
        peer.await("the partial file removed") { peer.root.toFile().list()!!.sorted() == listOf("locked", "up.bin") }
    }

    @Test
    fun downloadsAFile() {
        val bytes = Random.nextBytes(300000)
        // The peer writes 300000 bytes as data.bin in its root, so /data.bin names it.
        peer.file("data.bin", bytes)
        val local = File.createTempFile("download", ".bin")

        assertEquals(TransferStatus.COMPLETED, finish(download("/data.bin", local)).phase)
        assertArrayEquals(bytes, local.readBytes())

        // No file of that name exists on the peer, so the download must fail as NOT_FOUND.
        val missing = finish(download("/missing.bin", File.createTempFile("missing", ".bin")))
        assertEquals(TransferStatus.FAILED, missing.phase)
        assertEquals(FailureResult(FailureKind.NOT_FOUND), missing.detail)
    }

    @Test
    fun pausesResumesCancelsRetriesAndClearsTransfers() {
        // 8 * 1024 * 1024 is 8388608 bytes, large enough that the download is still running when
        // the pause arrives after the first progress.
        val bytes = Random.nextBytes(8 * 1024 * 1024)
        peer.file("big.bin", bytes)

        val local = File.createTempFile("paused", ".bin")
        val id = download("/big.bin", local)
        peer.await("progress") { transfer(id).transferredBytes > 0 }
        queue.pause(id)
        peer.await("pause") { transfer(id).phase == TransferStatus.PAUSED }
        // The pause took effect before the end of the file.
        assertTrue(transfer(id).transferredBytes < bytes.size)
        queue.resume(id)
        assertEquals(TransferStatus.COMPLETED, finish(id).phase)
        // The file matches byte for byte, so the resumed part lined up with what was written
        // before the pause.
        assertArrayEquals(bytes, local.readBytes())
        // Pausing left the SFTP session open.
        assertTrue(peer.request.pool.single().isOpen)

        val second = download("/big.bin", File.createTempFile("cancelled", ".bin"))
        peer.await("progress") { transfer(second).transferredBytes > 0 }
        // The cancel also comes after progress has begun, so a running transfer is the one
        // cancelled.
        queue.cancel(second)
        assertEquals(TransferStatus.CANCELLED, finish(second).phase)
        // Retry reuses the same id and runs the cancelled transfer again to completion.
        queue.retry(second)
        assertEquals(TransferStatus.COMPLETED, finish(second).phase)

        // Both entries are finished, so clearing finished entries leaves the list empty.
        queue.clearFinished()
        assertTrue(queue.items.value.isEmpty())
    }

    @Test
    fun retriedFolderUploadCompletesOnceTheFailedFileCanBeWritten() {
        val local = Files.createTempDirectory("documents").toFile()
        // The local tree holds three files: pick/x.txt, pick/sub/y.txt and pick/z.txt.
        File(local, "pick/sub").mkdirs()
        File(local, "pick/x.txt").writeText("x")
        File(local, "pick/sub/y.txt").writeText("y")
        File(local, "pick/z.txt").writeText("z")
        // The test documents provider serves its documents from the local folder, so the tree URI
        // below resolves to these files.
        Robolectric.setupContentProvider(TestDocuments::class.java, TestDocuments.AUTHORITY).root = local
        // A folder on the server where x.txt or z.txt goes fails that file; the other one is uploaded.
        Files.createDirectories(peer.root.resolve("pick/x.txt"))
        Files.createDirectories(peer.root.resolve("pick/z.txt"))
        val tree = DocumentsContract.buildTreeDocumentUri(TestDocuments.AUTHORITY, "pick")
        // A directory upload of the pick tree into the server root, so the files land under /pick.
        val id = queue.enqueue(DirectoryUpload(tree, "s1", "/"), TransferDirection.UPLOAD, TransferTarget.DIRECTORY, "pick", "/pick", tree.toString())
        val failed = finish(id)
        assertEquals(TransferStatus.FAILED, failed.phase)
        // Only sub/y.txt gets through on the first run; x.txt and z.txt make up the two failures.
        assertEquals(1, failed.completedItems)
        assertEquals(2, failed.failedItems)

        // Once the folders are gone, the retry uploads every file and ends without the earlier failures.
        Files.delete(peer.root.resolve("pick/x.txt"))
        Files.delete(peer.root.resolve("pick/z.txt"))
        queue.retry(id)
        val done = finish(id)
        assertEquals(TransferStatus.COMPLETED, done.phase)
        // The count is 3 rather than 1 + 3, so the retry's counts start again instead of adding to
        // the first run's.
        assertEquals(3, done.completedItems)
        assertEquals("x", peer.text("pick/x.txt"))
    }

    @Test
    fun committingTransferIsNotCancelled() {
        // An upload moving its finished part file into place is left to end.
        val request = FileUpload("s1", Uri.fromFile(File.createTempFile("commit", ".bin")), "up.bin", "/")
        // The entry is set straight into COMMITTING without running any transfer, using the
        // positional constructor.
        queue.items.value = listOf(ScpTransferState("t1", "s1", TransferDirection.UPLOAD, "up.bin", "/up.bin", TransferStatus.COMMITTING,
            ItemKind.FILE, null, 0L, null, "src", null, 0, 0, 0, null, true, null, false))
        val task = TransferTask("t1", request)
        // Registering the task under t1 gives cancel a task to find for this entry.
        queue.tasks["t1"] = task
        queue.cancel("t1")
        // After cancel the task's command is still null and the entry stays COMMITTING.
        assertEquals(null, task.command)
        assertEquals(TransferStatus.COMMITTING, transfer("t1").phase)
    }
}
