/*
 * Three suspending extensions: one runs a block exclusively, cancelling whatever mutation it
 * replaces; one moves a remote file over an SFTP session; one finds which command produces a
 * parsable manifest for a request and caches that choice.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

suspend fun <R> MutationGuard.mutate(block: suspend () -> R): R = coroutineScope {
    // The mutation holds this scope's Job, so cancelling it also cancels block().
    val mutation = Mutation(coroutineContext[Job]!!)
    while (true) {
        val oldMutation = currentMutation.get()
        if (oldMutation != null) {
            val priority = MutationPriority.Default
            if (priority < priority) throw CancellationException("Current mutation had a higher priority")
        }

        // The compare-and-set retries when another caller swapped in between the read and the set,
        // so each replaced mutation is cancelled once.
        if (currentMutation.compareAndSet(oldMutation, mutation)) {
            // The mutation that was running is cancelled once this one has taken its place
            oldMutation?.job?.cancel(InterruptedMutationException("Mutation interrupted", 0))
            break
        }
    }

    // The lock is taken only after registering, so this caller waits until the interrupted block
    // releases it.
    lock.lock()
    try {
        try {
            block()
        } finally {
            // This clears the slot only if it still holds this mutation, so a newer mutation that
            // replaced it stays registered.
            currentMutation.compareAndSet(mutation, null)
        }
    } finally {
        lock.unlock(null)
    }
}

suspend fun SafeFileWriter.moveFile(
    session: SftpSession,
    from: DownloadRequest,
    dest: String,
    backupTo: DownloadRequest?
) {
    ensureParentDirsExist(session, from.path)
    ensureParentDirsExist(session, dest)

    // Refresh the source's attributes from the server
    from.update(stat(session, from.path), false)

    if (backupTo != null) {
        // The destination's current attributes go into backupTo; every case other than a POSIX
        // file replacing a file fails as unsupported.
        backupTo.update(stat(session, dest), false)
        // Only a file replacing a file can be renamed directly, and only on POSIX servers
        if (style == PathStyle.POSIX && from.kind() == FileKind.FILE && backupTo.kind() == FileKind.FILE) {
            session.rename(from.path, dest)
            return
        }
        throw ResultException(ResultCode.UNSUPPORTED)
    }

    // A missing destination (null stat) is the only case that runs the move task.
    if (stat(session, dest) == null) {
        session.execute(SessionTask(session, from.path, dest, null, 0))
        return
    }
    Failures.targetExists()
}

suspend fun UpdateService.loadManifestLocked(request: FetchRequest, runner: CommandRunner): Any? {
    val cached = cache[request]
    if (cached != null) {
        // A cached entry fixes the command, and a failure exit is reported with no fallback to
        // other entries.
        val command = when (cached.ordinal) {
            0 -> Commands.PRIMARY
            1 -> Commands.SECONDARY
            else -> Failures.noWhenBranchMatched()
        }
        val result = runner.runCommand(command)
        if (result.exitCode != 0) {
            throw QueryException(QueryError.QUERY)
        }
        return parse(cached, result.output, request)
    }

    // Nothing cached yet: try every entry until one of them can be parsed
    for (entry in CacheEntry.entries) {
        val command = when (entry.ordinal) {
            0 -> Commands.PRIMARY
            1 -> Commands.SECONDARY
            else -> Failures.noWhenBranchMatched()
        }
        val result = runner.runCommand(command)
        // A failure exit or a parse error moves on to the next entry, so only an entry that parses
        // is cached.
        if (result.exitCode == 0) {
            val parsed = try {
                parse(entry, result.output, request)
            } catch (e: QueryException) {
                continue
            }
            cache[request] = entry
            return parsed
        }
    }
    throw QueryException(QueryError.UNSUPPORTED)
}
