package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import website.sung.mangossh.R

// The remote editor's jobs, launched by the view model's dispatchers. Where a dispatcher passes a
// continuation and a kind after the captured values (the form of a compiled suspend lambda), these
// take and ignore them.

/** How long the editor waits after an edit before the text goes to its draft. */
private const val DRAFT_DELAY_MILLIS = 1000L

/** The state of [controller] when it still shows the file of [request], else null. */
private fun current(controller: DraftController, request: DraftRequest): DraftRequest? =
    controller.state.value?.takeIf { it.key() == request.key() }

/** Reloads the file of [request] from the server, dropping the unsaved text and its draft. */
class DraftLoadCallback(
    private val controller: DraftController,
    private val request: DraftRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = try {
            controller.read(request.sessionId, request.path)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            scope.ensureActive()
            val now = current(controller, request) ?: return
            val open = controller.canEdit(request.sessionId)
            if (open) controller.onMessage(editorLoadMessage(request.path, e))
            controller.stateFlow.value = now.copy(saving = false, error = if (open) now.error else DraftError.DISCONNECTED)
            return
        }
        scope.ensureActive()
        val now = current(controller, request) ?: return
        val reloaded = DraftRequest(identity = now.identity, editable = loaded, draftId = now.draftId, version = now.version + 1L)
        controller.stateFlow.value = reloaded
        // The draft of the dropped text goes too.
        if (now.status != DraftSource.NONE) controller.startWriting(reloaded)
    }
}

/** Computes the review of the changes of [request] before a save. */
class EditorReviewTask(
    private val controller: DraftController,
    private val request: DraftRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val diff = withContext(Dispatchers.Default) { lineDiff(request.editable.text, request.text) }
        scope.ensureActive()
        if (controller.isSameRequest(request)) {
            controller.stateFlow.value = controller.state.value?.copy(pendingReview = EditorReview(diff))
        }
    }
}

/**
 * Saves the text of [request] over its file, or as [newName] next to it; [force] writes even where
 * the file cannot be replaced safely. The saved file becomes the editor's file, and the draft goes.
 */
class DraftQueryLambda(
    private val controller: DraftController,
    private val request: DraftRequest,
    private val newName: String?,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var path = request.path
        val saved = try {
            // A new name that names no entry (a/b) fails here and is reported as invalid below.
            if (newName != null) path = RemotePaths.resolve(RemotePaths.parentOf(request.path), newName)
            controller.write(request.sessionId, request.editable, request.text, newName, force)
            controller.read(request.sessionId, path)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            scope.ensureActive()
            val now = current(controller, request) ?: return
            val open = controller.canEdit(request.sessionId)
            // The SFTP call wraps these in a RetryableIOException, as it does every IOException.
            val metadata = e is AttributeMismatchException || e.cause is AttributeMismatchException
            val copyRefused = e is CopyNotAllowedException || e.cause is CopyNotAllowedException
            controller.stateFlow.value = now.copy(
                saving = false,
                conflict = e is RemoteChangedException || newName == null && e is IllegalStateException,
                noAtomic = copyRefused || e is OverwriteDeniedException,
                metadataFailure = metadata,
                invalidName = newName != null && (e is IllegalArgumentException || e is IllegalStateException),
                tooLarge = e is RetryableIOException && e.cause == FailureKind.TOO_LARGE,
                failed = open && !metadata && !copyRefused && (e is RetryableIOException && e.cause != FailureKind.TOO_LARGE || e is HashMismatchException ||
                    e is SizeMismatchException),
                error = if (open) now.error else DraftError.DISCONNECTED,
            )
            return
        }
        // The draft of the saved text is no longer needed.
        controller.persist(request)
        scope.ensureActive()
        val now = current(controller, request) ?: return
        controller.stateFlow.value = DraftRequest(
            identity = RemoteEditorIdentity(now.identity.instance, now.sessionId, path),
            editable = saved,
            draftId = now.draftId,
            version = now.version + 1L,
        )
        controller.onSaved()
    }
}

/** Writes the text of [request] to its draft once the user paused typing. */
class EditorTask(
    private val controller: DraftController,
    private val request: DraftRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(DRAFT_DELAY_MILLIS)
        // A file opened without a draft id keeps no drafts.
        if (request.draftId != null) controller.startWriting(request)
    }
}

/** Deletes the draft of [request], then leaves the editor as [command] makes it (null closes it). */
class ControllerTask(
    private val controller: DraftController,
    private val request: DraftRequest,
    private val command: (DraftRequest) -> DraftRequest?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleted = controller.persist(request)
        scope.ensureActive()
        val now = current(controller, request) ?: return
        if (deleted) {
            controller.stateFlow.value = command(now)
        } else {
            controller.stateFlow.value = now.copy(loading = false)
            controller.onMessage(ConnectionFailure(R.string.editor_draft_delete_failed, emptyList<Any>()))
        }
    }
}

/** Deletes every editor draft on the device, then runs [onCleared]. */
class DraftControllerJob(
    private val controller: DraftController,
    private val onCleared: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.runLocked { it.clear() }.isFailure) {
            controller.onMessage(ConnectionFailure(R.string.editor_failure, emptyList<Any>()))
            return
        }
        // An open editor no longer has a draft on the device; its unsaved text waits for the next write.
        controller.state.value?.let { now ->
            controller.stateFlow.value = now.copy(
                storedDraft = null,
                status = if (now.hasChanges()) DraftSource.PENDING else DraftSource.NONE,
                lastSavedAt = null,
            )
        }
        onCleared()
    }
}

/** The message for a file the editor could not read. */
fun editorLoadMessage(path: String, error: Throwable): ConnectionFailure =
    if (error is RetryableIOException && error.cause == FailureKind.TOO_LARGE) {
        ConnectionFailure(R.string.editor_size_limit, emptyList<Any>())
    } else {
        ConnectionFailure(R.string.fm_item_failed, listOf(RemotePaths.baseName(path)))
    }
