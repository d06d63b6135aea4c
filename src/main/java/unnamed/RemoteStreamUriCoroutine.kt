/*
 * Runs a remote operation through the repository's runner against the host resolved from alias,
 * with the block chosen by mode. Mode 1 fetches the file info, then finds or creates a registry
 * entry under the registry lock. It evicts idle entries past 16 and releases them after leaving
 * the lock, then builds a content URI. The other modes return the runner's result unchanged.
 */
package unnamed

import android.net.Uri
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a block on [repository]'s session runner against the host resolved for [alias], selected by [mode].
 * Mode 1 also registers the resulting remote file and returns a content URI for it.
 */
class RemoteStreamUriCoroutine(
    val repository: StreamRepository,
    val alias: String,
    val fileName: String,
    val mode: Byte,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Every branch reads the runner and resolves the host before calling execute.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0.toByte() -> {
            val runner = repository.runner
            val host = repository.resolveHost(alias)
            runner.execute(host, block = SessionBlock(fileName, alias, runner, null, 9))
        }
        1.toByte() -> {
            val runner = repository.runner
            val host = repository.resolveHost(alias)
            // The cast throws ClassCastException if the block yields any other type.
            val file = runner.execute(host, block = RunnerBlock(fileName, runner, null, 1)) as RemoteFileInfo
            val name = RemotePaths.baseName(fileName)
            val mimeType = MimeTypes.guess(name)
            val registry = repository.streams
            // Throws IllegalArgumentException when attributes are null, before the registry is
            // touched.
            requireNotNull(file.attributes)
            val evicted = ArrayList<StreamEntry>()
            val info = synchronized(registry.lock) {
                // Reuse an entry for the same host and file when the file can be identified.
                val existing = registry.entries.values.firstOrNull {
                    // With a null identity nothing matches, so each call adds a new entry.
                    it.info.alias == alias && it.info.file == file && file.identity != null
                }
                if (existing == null) {
                    val id = UUID.randomUUID().toString()
                    val created = StreamInfo(id, alias, file, name, mimeType)
                    registry.entries[id] = StreamEntry(registry, created)
                    // Keep at most 16 entries by dropping idle ones.
                    while (registry.entries.size > 16) {
                        // The loop breaks when no idle entry exists, so the map can stay above 16.
                        // With 17 entries and one idle, that entry is removed and 16 remain.
                        val idle = registry.entries.values.firstOrNull {
                            it.openCount == 0 && it.handle == null
                        } ?: break
                        registry.entries.remove(idle.info.id)
                        evicted.add(idle)
                    }
                    created
                } else {
                    existing.info
                }
            }
            // Evicted entries are released after the synchronized block ends, not while holding
            // registry.lock.
            for (entry in evicted) {
                registry.release(entry)
            }
            val context = repository.context
            val uri = Uri.Builder().scheme("content")
                .authority(context.packageName + ".remotestream").appendPath(info.id)
                .appendPath(UriCodec.encode(info.fileName))
                .build()
            StreamUri(uri, mimeType)
        }
        2.toByte() -> {
            val runner = repository.runner
            val host = repository.resolveHost(alias)
            runner.execute(host, block = PathBlock(fileName, null))
        }
        else -> {
            val runner = repository.runner
            val host = repository.resolveHost(alias)
            runner.execute(host, block = SessionPathBlock(runner, fileName, null, 21))
        }
    }
}
