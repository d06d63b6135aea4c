/*
 * Walks a remote directory tree breadth-first over an SftpSession and returns a FetchResult. The
 * result holds relative directory paths, file records, total size, a truncated flag and an error
 * count. Each queued directory is listed with readDir. Before every such call the locals are
 * copied into the fields and started is set. A resume reloads them and processes the listing it
 * receives. The walk ends when the queue empties, after 2000 entries, or when a subdirectory would
 * pass depth 32. Files are capped at 2000, and a stopped cancelToken throws
 * InterruptedIOException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.io.InterruptedIOException
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DirectoryWalkCoroutine(val rootPath: String, val cancelToken: TransferController, val converter: CacheManager, completion: Continuation<Any?>?)
    : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * These fields carry the walk across a readDir suspension; they are written just before each
     * call and read back only when started is true.
     */
    lateinit var activeRootPath: String
    lateinit var directories: ArrayList<String>
    lateinit var files: ArrayList<SftpFileRecord>
    lateinit var bfsQueue: ArrayDeque<Pair<String, Int>>
    lateinit var parentPath: String
    var totalSize: Long = 0
    var truncated = false
    var errors = 0
    var visited = 0
    var key = 0
    var started = false
    /**
     * Holds the SftpSession given to invoke; invokeSuspend reads it on every entry.
     */
    var resumed: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val session = p1 as SftpSession
        return (create(session, p2 as Continuation<*>) as DirectoryWalkCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val walk = DirectoryWalkCoroutine(rootPath, cancelToken, converter, completion as Continuation<Any?>)
        walk.resumed = value
        return walk
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val session = resumed as SftpSession
        val activeRootPath: String
        val directories: ArrayList<String>
        val files: ArrayList<SftpFileRecord>
        val bfsQueue: ArrayDeque<Pair<String, Int>>
        lateinit var parentPath: String
        var totalSize: Long
        var truncated: Boolean
        var errors: Int
        var visited: Int
        var key = 0
        var header: Any? = null
        var listNext: Boolean

        // On resume, the result is the listing for parentPath; setting listNext to false makes the
        // loop process it without fetching that directory again.
        if (started) {
            key = this.key
            visited = this.visited
            errors = this.errors
            truncated = this.truncated
            totalSize = this.totalSize
            parentPath = this.parentPath
            bfsQueue = this.bfsQueue
            files = this.files
            directories = this.directories
            activeRootPath = this.activeRootPath
            ResultKt.throwOnFailure(result)
            header = result
            listNext = false
        } else {
            ResultKt.throwOnFailure(result)
            activeRootPath = RemotePaths.normalize(rootPath)
            directories = ArrayList()
            files = ArrayList()
            bfsQueue = ArrayDeque()
            // The root is queued at depth 0, so its direct subdirectories get depth 1.
            bfsQueue.addLast(Pair(activeRootPath, 0))
            visited = 0
            errors = 0
            truncated = false
            totalSize = 0L
            listNext = true
        }

        // Breadth-first listing; stops after 2000 entries or below depth 32.
        walk@ while (true) {
            if (listNext) {
                if (bfsQueue.isEmpty()) {
                    break@walk
                }
                val pair = bfsQueue.removeFirst()
                parentPath = pair.first
                key = pair.second
                this.resumed = session
                this.activeRootPath = activeRootPath
                this.directories = directories
                this.files = files
                this.bfsQueue = bfsQueue
                this.parentPath = parentPath
                this.totalSize = totalSize
                this.truncated = truncated
                this.errors = errors
                this.visited = visited
                this.key = key
                this.started = true
                // The first argument falls as entries are counted: with 1500 already visited it is
                // 501, one past the 500 still allowed before the check below sets truncated.
                header = session.readDir(2001 - visited, this, parentPath)
                if (header === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            listNext = true

            // Every listed record counts toward visited, including "." and ".." and names that are
            // rejected later.
            for (record in header as List<NamedContent>) {
                if (!cancelToken.isAlive()) {
                    throw InterruptedIOException()
                }
                // visited is shared by all directories, so the 2001st entry anywhere ends the
                // whole walk, not just this listing.
                if (++visited > 2000) {
                    truncated = true
                    break@walk
                }

                val filename = record.path
                val attributes = record.content
                if (filename != "." && filename != "..") {
                    // A name that makes checkName throw is counted in errors and skipped; it is
                    // neither queued nor recorded.
                    val safeName = runCatching {
                        RemotePaths.checkName(filename)
                        filename
                    }
                    if (safeName.isFailure) {
                        ++errors
                    } else {
                        val childPath = RemotePaths.resolve(parentPath, filename)
                        val relativePath = RemotePaths.relativize(activeRootPath, childPath)

                        // Ordinal 0 entries are queued for listing, ordinal 1 entries become file
                        // records, and any other ordinal only adds to errors.
                        when (CacheManager.fileTypeOf(attributes).ordinal) {
                            0 -> {
                                // A child gets its parent's depth plus one; a subdirectory found
                                // while listing a depth-32 directory gets 33 and stops the walk.
                                val baseTime = key + 1
                                if (baseTime > 32) {
                                    truncated = true
                                    break@walk
                                }
                                directories.add(relativePath)
                                bfsQueue.addLast(Pair(childPath, baseTime))
                            }
                            1 -> {
                                // Unlike the other limits, a full files list sets truncated but
                                // carries on, so later subdirectories are still queued.
                                if (files.size >= 2000) {
                                    truncated = true
                                    continue
                                }

                                val cpSize = attributes.size
                                val jitter = attributes.modifiedTime
                                // The time is multiplied by 1000, so 5 becomes 5000; a missing
                                // time stays null.
                                val modifiedAt = if (jitter != null) jitter * 1000L else null
                                files.add(SftpFileRecord(relativePath, childPath, cpSize, modifiedAt))
                                // A missing size still produces a record but adds 0 to the total.
                                totalSize += cpSize ?: 0L
                            }

                            else -> ++errors
                        }
                    }
                }
            }
        }

        // Reached when the queue is empty or a limit broke out of the loop; the lists gathered so
        // far are returned either way.
        return FetchResult(activeRootPath, directories, files, totalSize, truncated, errors)
    }
}
