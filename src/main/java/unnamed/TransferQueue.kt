package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A single file from the device, uploaded as [name] into [remoteDirectory]. */
data class FileUpload(private val sessionId: String, val uri: Uri, val name: String, val remoteDirectory: String) : TransferRequest {
    override fun getSessionId() = sessionId
}

/** A single remote file, downloaded into the document [destination] the user created. */
data class FileDownload(private val sessionId: String, val remotePath: String, val destination: Uri) : TransferRequest {
    override fun getSessionId() = sessionId
}

/** What the user asked a running transfer to do. */
enum class TransferCommand { PAUSE, CANCEL }

/** A queued transfer's job and the command it is stopped with. */
class TransferTask(val id: String, val request: TransferRequest) {
    @Volatile var job: Job? = null
    @Volatile var command: TransferCommand? = null
    @Volatile var finished = false

    /** The upload's partial file on the server, kept while the upload is paused. */
    @Volatile var partPath: String? = null
}

/** Why a transfer failed, for the row that shows it. */
fun failureKindOf(error: Throwable): FailureKind = when (error) {
    is RetryableIOException -> error.cause
    is SftpException -> when (error.statusCode.toInt()) {
        2, 10 -> FailureKind.NOT_FOUND
        3 -> FailureKind.ACCESS_DENIED
        8 -> FailureKind.SUBSYSTEM_UNAVAILABLE
        else -> FailureKind.IO_FAILURE
    }
    else -> FailureKind.IO_FAILURE
}

/**
 * The transfer queue: uploads from the device and downloads to it, one job each, shown as
 * [items]. A file transfer can be paused and resumed where it stopped; any transfer can be
 * cancelled, and a failed or cancelled one retried from the start. [sessions] gives the SFTP
 * session of a session id.
 */
class TransferQueue(
    private val context: Context,
    private val scope: CoroutineScope,
    private val sessions: suspend (String) -> SftpSession,
) {
    val items = MutableStateFlow<List<ScpTransferState>>(emptyList())
    val tasks = ConcurrentHashMap<String, TransferTask>()

    /** Queues [request] and starts it; gives the transfer's id. */
    fun enqueue(
        request: TransferRequest,
        direction: TransferDirection,
        target: TransferTarget,
        name: String,
        remotePath: String,
        source: String,
    ): String {
        val id = UUID.randomUUID().toString()
        val kind = if (target == TransferTarget.DIRECTORY) ItemKind.DIRECTORY else ItemKind.FILE
        val state = ScpTransferState(
            id, request.sessionId, direction, name, remotePath, TransferStatus.QUEUED, kind, null, 0L, null,
            source, null, 0, 0, 0, null, true, null, false,
        )
        items.update { it + state }
        val task = TransferTask(id, request)
        tasks[id] = task
        start(task, 0L)
        return id
    }

    fun pause(id: String) {
        val task = tasks[id] ?: return
        val state = find(id) ?: return
        if (state.phase == TransferStatus.RUNNING && state.kind == ItemKind.FILE) {
            synchronized(task) {
                if (!task.finished) task.command = TransferCommand.PAUSE
            }
        }
    }

    fun resume(id: String) {
        val task = tasks[id] ?: return
        val state = find(id) ?: return
        if (state.phase == TransferStatus.PAUSED) start(task, state.transferredBytes)
    }

    fun cancel(id: String) {
        val task = tasks[id] ?: return
        val state = find(id) ?: return
        // A transfer that is committing cannot be cancelled.
        if (state.phase == TransferStatus.COMMITTING) return
        synchronized(task) {
            if (task.finished && state.phase != TransferStatus.PAUSED) return
            task.command = TransferCommand.CANCEL
        }
        if (state.phase == TransferStatus.PAUSED) {
            removePart(task)
            update(id) { it.with(TransferStatus.CANCELLED) }
        }
    }

    /** Starts a failed or cancelled transfer again from its first byte. */
    fun retry(id: String) {
        val task = tasks[id] ?: return
        val state = find(id) ?: return
        if (state.phase == TransferStatus.FAILED || state.phase == TransferStatus.CANCELLED) start(task, 0L)
    }

    /** Drops the completed, failed and cancelled transfers from the list. */
    fun clearFinished() {
        val done = items.value.filter { it.isFinished() }.map { it.id }.toSet()
        for (id in done) tasks.remove(id)
        items.update { list -> list.filter { it.id !in done } }
    }

    private fun start(task: TransferTask, offset: Long) {
        synchronized(task) {
            task.command = null
            task.finished = false
            update(task.id) { it.with(TransferStatus.QUEUED, transferred = offset, completed = 0, skipped = 0, failed = 0) }
            task.job = scope.launch(Dispatchers.IO) { run(task, offset) }
        }
    }

    /**
     * Ends the transfer [id] between two of its requests once it is paused or cancelled. Its job is not
     * cancelled: a request cancelled while under way closes the SFTP session, which the other
     * transfers share.
     */
    private suspend fun stopIfAsked(id: String) {
        coroutineContext.ensureActive()
        if (tasks[id]?.command != null) throw CancellationException("Transfer stopped")
    }

    private suspend fun run(task: TransferTask, offset: Long) {
        val id = task.id
        try {
            update(id) { it.with(TransferStatus.RUNNING) }
            val sftp = sessions(task.request.sessionId)
            when (val request = task.request) {
                is FileUpload -> upload(sftp, task, request, offset)
                is FileDownload -> download(sftp, task, request, offset)
                is DirectoryUpload -> uploadTree(sftp, task, request)
                is DirectoryDownload -> downloadTree(sftp, task, request)
                else -> throw IllegalArgumentException("Unknown transfer $request")
            }
            update(id) { it.with(TransferStatus.COMPLETED) }
        } catch (e: Throwable) {
            when (task.command) {
                TransferCommand.PAUSE -> update(id) { it.with(TransferStatus.PAUSED) }
                TransferCommand.CANCEL -> {
                    removePart(task)
                    update(id) { it.with(TransferStatus.CANCELLED) }
                }
                else -> {
                    if (e is CancellationException) throw e
                    update(id) { it.with(TransferStatus.FAILED, detail = FailureResult(failureKindOf(e))) }
                }
            }
        } finally {
            synchronized(task) { task.finished = true }
        }
    }

    /**
     * Writes the file into a partial file next to its target and renames it into place once
     * complete, replacing a regular file of that name with its permissions kept.
     */
    private suspend fun upload(sftp: SftpSession, task: TransferTask, request: FileUpload, offset: Long) {
        RemotePaths.checkRemoteName(request.name)
        val resolver = context.contentResolver
        // A provider that gives no descriptor leaves the size unknown; the stream is still read.
        val size = try {
            resolver.openAssetFileDescriptor(request.uri, "r")?.use { it.length.takeIf { length -> length >= 0 } }
        } catch (e: FileNotFoundException) {
            null
        }
        update(task.id) { it.with(TransferStatus.RUNNING, total = size) }
        val target = RemotePaths.resolve(request.remoteDirectory, request.name)
        val existing = if (sftp.exists(target)) sftp.stat(target) else null
        if (existing != null && existing.fileKind() != FileKind.FILE) throw RetryableIOException(FailureKind.NOT_A_FILE)
        val part = task.partPath?.takeIf { offset > 0 }
            ?: RemotePaths.resolve(request.remoteDirectory, ".mangossh-${UUID.randomUUID()}.part").also { task.partPath = it }
        try {
            val handle = if (offset > 0) {
                sftp.openFile(part, null).also { handle ->
                    try {
                        if ((sftp.getAttributes(handle).size ?: -1L) < offset) throw SizeMismatchException()
                        sftp.setAttributes(handle, EntryRecord(size = offset))
                    } catch (e: Throwable) {
                        sftp.closeHandle(handle)
                        throw e
                    }
                }
            } else {
                sftp.openFile(part, 384)
            }
            try {
                val input = resolver.openInputStream(request.uri) ?: throw RetryableIOException(FailureKind.NOT_FOUND)
                input.use { send(sftp, task, handle, it, offset) }
            } finally {
                sftp.closeHandle(handle)
            }
            update(task.id) { it.with(TransferStatus.COMMITTING) }
            val mode = existing?.permissions?.and(0xfff) ?: 420
            sftp.setPathAttributes(part, EntryRecord(permissions = mode))
            sftp.move(part, target, replace = existing != null)
            task.partPath = null
        } catch (e: Throwable) {
            // A paused upload keeps its partial file to resume from; a failed or cancelled one (a file
            // of a folder's upload too) leaves none.
            if (tasks[task.id]?.command != TransferCommand.PAUSE) removePart(task)
            throw e
        }
    }

    private suspend fun send(sftp: SftpSession, task: TransferTask, handle: FileHandle, input: InputStream, offset: Long) {
        var skip = offset
        while (skip > 0) {
            val skipped = input.skip(skip)
            if (skipped <= 0) throw SizeMismatchException()
            skip -= skipped
        }
        val buffer = ByteArray(32768)
        var position = offset
        while (true) {
            stopIfAsked(task.id)
            val count = input.read(buffer)
            if (count < 0) break
            if (count == 0) continue
            sftp.writeData(handle, position, buffer.copyOf(count))
            position += count
            update(task.id) { it.with(TransferStatus.RUNNING, transferred = position) }
        }
    }

    /** Copies the remote file into the document; a resumed download appends to what it holds. */
    private suspend fun download(sftp: SftpSession, task: TransferTask, request: FileDownload, offset: Long) {
        val attrs = sftp.stat(request.remotePath)
        if (attrs.fileKind() != FileKind.FILE) throw RetryableIOException(FailureKind.NOT_A_FILE)
        update(task.id) { it.with(TransferStatus.RUNNING, total = attrs.size) }
        val output = context.contentResolver.openOutputStream(request.destination, if (offset > 0) "wa" else "wt")
            ?: throw RetryableIOException(FailureKind.NOT_FOUND)
        val handle = try {
            sftp.openFile(request.remotePath)
        } catch (e: Throwable) {
            output.close()
            throw e
        }
        try {
            output.use {
                val buffer = ByteArray(32768)
                var position = offset
                while (true) {
                    stopIfAsked(task.id)
                    val count = sftp.readData(handle, position, buffer, buffer.size)
                    if (count < 0) break
                    it.write(buffer, 0, count)
                    position += count
                    update(task.id) { state -> state.with(TransferStatus.RUNNING, transferred = position) }
                }
            }
        } finally {
            sftp.closeHandle(handle)
        }
    }

    /** Creates the picked tree under the remote directory and uploads its files, counting each. */
    private suspend fun uploadTree(sftp: SftpSession, task: TransferTask, request: DirectoryUpload) {
        val resolver = context.contentResolver
        val rootId = DocumentsContract.getTreeDocumentId(request.sourceTree)
        val rootName = documentName(request.sourceTree, rootId) ?: throw RetryableIOException(FailureKind.NOT_FOUND)
        val pending = ArrayDeque(listOf(rootId to RemotePaths.resolve(request.remoteDirectory, rootName)))
        while (pending.isNotEmpty()) {
            val (documentId, remoteDir) = pending.removeFirst()
            if (!sftp.exists(remoteDir)) sftp.makeDirectory(remoteDir)
            val children = DocumentsContract.buildChildDocumentsUriUsingTree(request.sourceTree, documentId)
            val columns = arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE)
            val entries = resolver.query(children, columns, null, null, null)?.use { cursor ->
                buildList { while (cursor.moveToNext()) add(Triple(cursor.getString(0), cursor.getString(1), cursor.getString(2))) }
            } ?: emptyList()
            for ((childId, name, mime) in entries) {
                stopIfAsked(task.id)
                val remotePath = RemotePaths.resolve(remoteDir, name)
                if (mime == DocumentsContract.Document.MIME_TYPE_DIR) {
                    pending.addLast(childId to remotePath)
                    continue
                }
                update(task.id) { it.with(TransferStatus.RUNNING, item = remotePath) }
                try {
                    val uri = DocumentsContract.buildDocumentUriUsingTree(request.sourceTree, childId)
                    upload(sftp, TransferTask(task.id, task.request), FileUpload(request.sessionId, uri, name, remoteDir), 0L)
                    update(task.id) { it.with(TransferStatus.RUNNING, completed = it.completedItems + 1) }
                } catch (e: IOException) {
                    update(task.id) { it.with(TransferStatus.RUNNING, failed = it.failedItems + 1) }
                }
            }
        }
        if ((find(task.id)?.failedItems ?: 0) > 0) throw RetryableIOException(FailureKind.IO_FAILURE)
    }

    /** Lists the remote tree and recreates it under the picked document tree. */
    private suspend fun downloadTree(sftp: SftpSession, task: TransferTask, request: DirectoryDownload) {
        val resolver = context.contentResolver
        val treeRoot = DocumentsContract.buildDocumentUriUsingTree(request.destinationTree, DocumentsContract.getTreeDocumentId(request.destinationTree))
        val top = DocumentsContract.createDocument(resolver, treeRoot, DocumentsContract.Document.MIME_TYPE_DIR, RemotePaths.baseName(request.remotePath))
            ?: throw RetryableIOException(FailureKind.IO_FAILURE)
        val pending = ArrayDeque(listOf(request.remotePath to top))
        while (pending.isNotEmpty()) {
            val (remoteDir, document) = pending.removeFirst()
            for (entry in sftp.readDir(Int.MAX_VALUE, remoteDir)) {
                stopIfAsked(task.id)
                if (entry.name == "." || entry.name == "..") continue
                val remotePath = RemotePaths.resolve(remoteDir, entry.name)
                when (entry.attrs.fileKind()) {
                    FileKind.DIRECTORY -> {
                        val child = DocumentsContract.createDocument(resolver, document, DocumentsContract.Document.MIME_TYPE_DIR, entry.name)
                            ?: throw RetryableIOException(FailureKind.IO_FAILURE)
                        pending.addLast(remotePath to child)
                    }
                    FileKind.FILE -> {
                        update(task.id) { it.with(TransferStatus.RUNNING, item = remotePath) }
                        val child = DocumentsContract.createDocument(resolver, document, "application/octet-stream", entry.name)
                            ?: throw RetryableIOException(FailureKind.IO_FAILURE)
                        download(sftp, TransferTask(task.id, task.request), FileDownload(request.sessionId, remotePath, child), 0L)
                        update(task.id) { it.with(TransferStatus.RUNNING, completed = it.completedItems + 1) }
                    }
                    else -> update(task.id) { it.with(TransferStatus.RUNNING, skipped = it.skippedItems + 1) }
                }
            }
        }
    }

    private fun documentName(tree: Uri, documentId: String): String? {
        val uri = DocumentsContract.buildDocumentUriUsingTree(tree, documentId)
        return context.contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
    }

    /** Removes a cancelled or failed upload's partial file, if it has one. */
    private fun removePart(task: TransferTask) {
        val part = task.partPath ?: return
        task.partPath = null
        scope.launch(Dispatchers.IO) {
            try {
                sessions(task.request.sessionId).removeFile(part)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The partial file stays; its name marks it as one.
            }
        }
    }

    private fun find(id: String): ScpTransferState? = items.value.firstOrNull { it.id == id }

    private fun update(id: String, change: (ScpTransferState) -> ScpTransferState) {
        items.update { list -> list.map { if (it.id == id) change(it) else it } }
    }
}

fun ScpTransferState.isFinished(): Boolean =
    phase == TransferStatus.COMPLETED || phase == TransferStatus.FAILED || phase == TransferStatus.CANCELLED

/** Queued or moving data: neither finished nor paused. */
fun ScpTransferState.isInProgress(): Boolean = !isFinished() && phase != TransferStatus.PAUSED

/** This state in [phase], with the fields given changed and the rest kept. */
fun ScpTransferState.with(
    phase: TransferStatus,
    detail: TransferResult? = if (phase == TransferStatus.FAILED) this.detail else null,
    transferred: Long = transferredBytes,
    total: Long? = totalBytes,
    item: String? = currentItem,
    completed: Int = completedItems,
    skipped: Int = skippedItems,
    failed: Int = failedItems,
): ScpTransferState = ScpTransferState(
    id, sessionId, direction, displayName, remotePath, phase, kind, detail, transferred, total, localUri, item,
    completed, skipped, failed, totalItems, controllable, profileId, awaitingReconnect,
)
