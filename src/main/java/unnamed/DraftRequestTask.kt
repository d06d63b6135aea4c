/*
 * Creates a file or directory for a draft request and reflects the outcome in the dialog state.
 * DraftRequestTask maps a failure onto error flags in the current dialog state, or reloads after
 * success and dismisses the dialog. CreateEntryTask does the creation against a storage queue.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class DraftRequestTask(
    private val controller: DraftController,
    private val request: DraftRequest,
    private val name: String,
    private val isDirectory: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        var exception: Exception? = null
        try {
            controller.files.createEntry(request.hostId, request.target, request.directory, name, isDirectory)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exception = e
        }
        // Results are dropped if the coroutine was cancelled or the dialog now shows another
        // request.
        coroutineScope.ensureActive()
        if (!controller.isShowing(request)) return

        if (exception != null) {
            val current = controller.dialog.current.value as DraftRequest?
            var updated: DraftRequest? = null
            if (current != null) {
                val authFailed = exception is AuthException
                val connectionLost = exception is ConnectionLostException
                val permissionDenied = exception is PermissionException
                val entryFailed = exception is EntryException
                val reason = (exception as? EntryException)?.reason
                // Each exception type sets its own flag. unknownError is set only when none of the
                // four types matched, and invalidName only for an EntryException whose reason is
                // INVALID_NAME.
                updated = current.copy(
                    isLoading = false,
                    authError = authFailed,
                    connectionError = connectionLost,
                    unknownError = !authFailed && !connectionLost && !permissionDenied && !entryFailed,
                    permissionError = permissionDenied,
                    invalidName = reason == EntryError.INVALID_NAME
                )
            }
            controller.uiState.post(updated)
            controller.progress.hide()
            return
        }
        // After a successful create, the dialog is dismissed only if reload returns true.
        // Otherwise the request is marked FAILED and loading stops.
        val reloaded = controller.reload(request)
        coroutineScope.ensureActive()
        if (controller.isShowing(request)) {
            if (reloaded) {
                controller.dismiss()
            } else {
                val current = controller.dialog.current.value as DraftRequest?
                controller.uiState.post(
                    if (current != null) current.copy(isLoading = false, status = RequestStatus.FAILED) else null
                )
            }
            controller.progress.hide()
        }
    }
}

class CreateEntryTask(
    private val checker: EntryChecker,
    private val name: String,
    private val isDirectory: Boolean
) : suspend (StorageQueue) -> Unit {

    /**
     * Validates the name and refuses an existing entry. It then either runs a StorageCommand for a
     * directory, or creates an empty file by opening and closing it.
     */
    override suspend fun invoke(storage: StorageQueue) {
        checker.checkName(storage, name)
        if (checker.findEntry(storage, name) != null) {
            throw EntryException(EntryError.EXISTS)
        }
        if (isDirectory) {
            storage.execute(StorageCommand(storage, name, 3))
            return
        }
        // New files are created empty with mode 0644.
        val handle = storage.open(name, 420)
        storage.close(handle)
    }
}
