package unnamed

import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import website.sung.mangossh.session.RemoteOperationRequest

/** The phase of a remote file operation, as the browser shows it. */
enum class OperationStatus { QUEUED, SCANNING, WAITING, RUNNING, COMMITTING, COMPLETED, FAILED, CANCELLED }

/** How the operation went for one selected entry. */
enum class ItemStatus { PENDING, COMPLETED, FAILED, SKIPPED }

data class OperationItem(val path: String, val status: ItemStatus, val failure: FailureKind? = null)

/** One operation in the queue: its items, why it failed, and the bytes it copied. */
data class OperationState(
    val id: String,
    val request: RemoteOperationRequest,
    val status: OperationStatus,
    val items: List<OperationItem>,
    val failure: FailureKind?,
    val bytes: Long,
    val prompt: RemoteOperationPrompt?,
) {
    fun isRunning(): Boolean = status < OperationStatus.COMPLETED
}

/** A queued operation's job; cancelled before its job starts, it never runs. */
class OperationHandle(val request: RemoteOperationRequest) {
    val lock = Any()
    @Volatile var cancelled = false
    @Volatile var job: Job? = null
}

/** Where the browser hands its remote file operations. */
class TransferService(@JvmField val operationQueue: OperationQueue)

/**
 * Runs remote file operations (copy, move or rename, delete, permissions, new file or directory)
 * one job each, shown as [operations]. [sessions] gives the SFTP session of a session id.
 */
class OperationQueue(val scope: CoroutineScope, private val sessions: suspend (String) -> SftpSession) {
    val operations = MutableStateFlow<List<OperationState>>(emptyList())
    val handles = ConcurrentHashMap<String, OperationHandle>()
    private val answers = ConcurrentHashMap<String, CompletableDeferred<Boolean>>()

    /** Queues [request] and starts it; gives the operation's id. */
    fun start(request: RemoteOperationRequest): String {
        val id = UUID.randomUUID().toString()
        val handle = OperationHandle(request.copy(paths = request.paths.distinct()))
        val items = handle.request.paths.map { OperationItem(it, ItemStatus.PENDING) }
        operations.update { it + OperationState(id, handle.request, OperationStatus.QUEUED, items, null, 0L, null) }
        handles[id] = handle
        val job = scope.launch(Dispatchers.IO, CoroutineStart.LAZY) { run(handle.request, id, handle) }
        job.invokeOnCompletion { handles.remove(id) }
        handle.job = job
        synchronized(handle.lock) {
            if (handle.cancelled) job.cancel() else job.start()
        }
        return id
    }

    fun cancel(id: String) {
        val handle = handles[id] ?: return
        synchronized(handle.lock) {
            handle.cancelled = true
            handle.job?.cancel()
        }
    }

    /** The user's answer to [prompt]: replace what is in the way, or cancel the operation. */
    fun answer(prompt: RemoteOperationPrompt, replace: Boolean) {
        answers.remove(prompt.taskId)?.complete(replace)
    }

    /**
     * The operation's body: each entry in turn; one that fails does not stop the others. A copy or
     * move whose targets exist waits for the user's answer first, unless replacing was asked for.
     */
    suspend fun run(queued: RemoteOperationRequest, id: String, handle: OperationHandle) {
        var request = queued
        try {
            update(id) { it.copy(status = OperationStatus.SCANNING) }
            val sftp = sessions(request.sessionId)
            if ((request.kind == PermissionKind.COPY || request.kind == PermissionKind.MOVE) && !request.replace) {
                val clashes = request.paths.filter { sftp.exists(target(request, request.newName ?: RemotePaths.baseName(it))) }
                if (clashes.isNotEmpty()) {
                    val answer = CompletableDeferred<Boolean>()
                    answers[id] = answer
                    // A move cannot replace a directory; a copy merges into one.
                    val replaceAllowed = request.kind == PermissionKind.COPY || clashes.none {
                        sftp.lstat(target(request, request.newName ?: RemotePaths.baseName(it))).fileKind() == FileKind.DIRECTORY
                    }
                    // Without posix-rename a replaced file is overwritten in place, not swapped.
                    val direct = request.kind == PermissionKind.COPY || sftp.extensions["posix-rename@openssh.com"] != "1"
                    val prompt = RemoteOperationPrompt(UUID.randomUUID().toString(), id, request, clashes, true, replaceAllowed, direct)
                    update(id) { it.copy(status = OperationStatus.WAITING, prompt = prompt) }
                    try {
                        if (!answer.await()) {
                            handle.cancelled = true
                            throw CancellationException("Cancelled at the prompt")
                        }
                    } finally {
                        answers.remove(id)
                    }
                    request = request.copy(replace = true)
                    update(id) { it.copy(prompt = null) }
                }
            }
            update(id) { it.copy(status = OperationStatus.RUNNING) }
            when (request.kind) {
                PermissionKind.CREATE_DIRECTORY -> sftp.createDirectory(target(request, request.newName!!))
                PermissionKind.CREATE_FILE -> sftp.createFile(target(request, request.newName!!))
                else -> for (path in request.paths) {
                    val outcome = try {
                        apply(sftp, request, path, id)
                        OperationItem(path, ItemStatus.COMPLETED)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        OperationItem(path, ItemStatus.FAILED, failureKindOf(e))
                    }
                    update(id) { state -> state.copy(items = state.items.map { if (it.path == path) outcome else it }) }
                }
            }
            update(id) { state ->
                val failed = state.items.firstOrNull { it.status == ItemStatus.FAILED }
                state.copy(status = if (failed == null) OperationStatus.COMPLETED else OperationStatus.FAILED, failure = failed?.failure)
            }
        } catch (e: Throwable) {
            if (e is CancellationException || handle.cancelled) {
                update(id) { it.copy(status = OperationStatus.CANCELLED) }
                if (e is CancellationException) throw e
            } else {
                update(id) { it.copy(status = OperationStatus.FAILED, failure = failureKindOf(e)) }
            }
        }
    }

    private suspend fun apply(sftp: SftpSession, request: RemoteOperationRequest, path: String, id: String) {
        when (request.kind) {
            PermissionKind.COPY -> sftp.copy(path, target(request, request.newName ?: RemotePaths.baseName(path)), request.replace) { bytes ->
                update(id) { it.copy(bytes = it.bytes + bytes) }
            }
            PermissionKind.MOVE -> sftp.move(path, target(request, request.newName ?: RemotePaths.baseName(path)), request.replace)
            PermissionKind.DELETE -> sftp.deleteRecursively(path)
            PermissionKind.PERMISSIONS -> sftp.changePermissions(path, request.permissions!!)
            else -> throw IllegalArgumentException("${request.kind} takes no paths")
        }
    }

    private fun target(request: RemoteOperationRequest, name: String): String {
        RemotePaths.checkRemoteName(name)
        return RemotePaths.resolve(request.destination!!, name)
    }

    private fun update(id: String, change: (OperationState) -> OperationState) {
        operations.update { list -> list.map { if (it.id == id) change(it) else it } }
    }
}
