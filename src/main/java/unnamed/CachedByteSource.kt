/*
 * Serves random-access reads over a fixed-length byte stream by splitting it into blocks of
 * pool.blockSize. Each missing block is fetched through dataSource in chunks and cached in a
 * MemoryCache that other users may share. read walks a range block by block, and readChunk copies
 * from a pinned cached entry or else waits on fetchBlock, which keeps one pending fetch per block.
 * readBlock reserves a pool buffer under pool.lock, fills it and hands it to pool.store. After
 * each read, a single prefetch job loads the block that follows the last one read.
 */
package unnamed

import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.HashMap
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Reads [totalLength] bytes through [dataSource] block by block, keeps finished
 * blocks in buffers taken from [pool] and prefetches after each read.
 */
internal class CachedByteSource(
    private val totalLength: Long,
    private val pool: MemoryCache,
    context: CoroutineScope,
    private val dataSource: BlockFetcher,
) {

    private val blockSize = pool.blockSize

    /**
     * Cached blocks of this source keyed by block number; they are read and changed under
     * pool.lock, not under lock.
     */
    internal val entries = HashMap<Long, CacheEntry>()

    /**
     * The prefetch job reads this when it runs, so a later read may move the block it prefetches
     * after.
     */
    @Volatile
    private var blockIndex: Long = 0

    internal var marked = false

    @Volatile
    private var open = true
    /**
     * Through a SupervisorJob child of the caller's Job, one failed fetch does not cancel the
     * others, while cancelling the caller's job cancels them all.
     */
    private val scope = CoroutineScope(
        context.coroutineContext + SupervisorJob(context.coroutineContext[Job])
    )
    private val lock = Any()
    /**
     * Holds the in-progress fetch per block number, guarded by lock, so concurrent misses on one
     * block share a single readBlock.
     */
    private val pending = HashMap<Long, Deferred<Unit>>()
    private var prefetchJob: Job? = null

    private suspend fun readBlock(blockNumber: Long) {
        synchronized(pool.lock) {
            if (entries.containsKey(blockNumber)) {
                return
            }
        }

        // Block reconstruction runs outside [pool.lock], so this coroutine may
        // suspend here without holding it.
        val blockStart = blockNumber * blockSize
        // Only the last block can be short: with a block size of 65536 and totalLength 100000,
        // block 1 starts at 65536 and holds 34464 bytes.
        val plainBlockLength = minOf(blockSize.toLong(), totalLength - blockStart).toInt()
        val buffer = synchronized(pool.lock) {
            // Evicts cached blocks while the pool is full and something can still be evicted.
            while (pool.cached.size + pool.inFlight >= pool.capacity() && pool.evictOne()) {
            }
            // Counting the buffer as in flight before it is filled stops concurrent readBlock
            // calls from together going past the pool capacity.
            pool.inFlight++
            val acquired = pool.freeBuffers.poll() ?: pool.allocator(pool.blockSize)
            // A reused buffer keeps its old position and limit, so they are reset before writing.
            acquired.clear()
            acquired
        }

        try {
            var reconstructed = 0
            // Each pass fetches again from the first missing offset, and chunks that arrive out of
            // order or after a short one are dropped and asked for again.
            while (reconstructed < plainBlockLength) {
                val chunks = coroutineScope {
                    dataSource.fetchChunks(this, blockStart, reconstructed, plainBlockLength)
                }
                for ((offset, fetched) in chunks) {
                    if (offset != reconstructed) {
                        break
                    }
                    // Every chunk must hold 32768 bytes unless it reaches the end of the block.
                    val expectedPlain = min(32768, plainBlockLength - offset)

                    if (fetched == null || fetched.isEmpty()) {
                        throw HashMismatchException()
                    }
                    if (fetched.size > expectedPlain) {
                        throw RetryableIOException(FailureKind.IO_FAILURE)
                    }
                    // Writing through a duplicate leaves the buffer's own position at zero for
                    // pool.store.
                    val slice = buffer.duplicate()
                    slice.position(offset)
                    slice.put(fetched)
                    reconstructed += fetched.size
                    // A short chunk ends this pass, and the next pass asks again from the new
                    // offset.
                    if (fetched.size < expectedPlain) {
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            // On any failure, cancellation included, the reserved slot and the buffer go back to
            // the pool before the error is rethrown.
            synchronized(pool.lock) {
                pool.inFlight--
                pool.release(buffer)
            }
            throw e
        }

        pool.store(this, blockNumber, buffer, plainBlockLength)
    }

    private fun fetchBlock(blockNumber: Long): Deferred<Unit> {
        synchronized(lock) {
            pending[blockNumber]?.let { return it }
            // [readBlock] re-checks the cache once it actually runs, so a block
            // stored in the meantime is not read again.
            val deferred = scope.async(start = CoroutineStart.LAZY) {
                try {
                    readBlock(blockNumber)
                } finally {
                    // Done or failed, the block's fetch is dropped, so a later miss (after an
                    // eviction or a failure) fetches it again.
                    synchronized(lock) {
                        pending.remove(blockNumber)
                    }
                }
            }
            pending[blockNumber] = deferred
            deferred.start()
            return deferred
        }
    }

    @Throws(InterruptedIOException::class)
    suspend fun read(position: Long, buffer: ByteArray, length: Int): Int {
        require(position >= 0 && length >= 0)
        // Bytes are written from index 0, so the destination must hold at least length bytes.
        require(buffer.size - length >= 0)
        if (position >= totalLength || length == 0) {
            return 0
        }
        val end = min(totalLength, position + length)
        blockIndex = position / blockSize
        var cursor = position
        while (cursor < end) {
            val blockNumber = cursor / blockSize
            val blockStart = blockNumber * blockSize
            val offsetInBlock = (cursor - blockStart).toInt()
            // With a block size of 65536, reading 10000 bytes at 60000 copies 5536 bytes from
            // block 0 at offset 60000, then 4464 bytes from block 1 at offset 0 into index 5536.
            val chunkLength = minOf(end - cursor, (blockSize - offsetInBlock).toLong()).toInt()
            val destinationOffset = (cursor - position).toInt()
            val request = ChunkRequest(chunkLength, offsetInBlock, destinationOffset, buffer)
            // The request returns how many bytes it copied, and that count advances the cursor.
            cursor += (readChunk(blockNumber, request) as Number).toLong()
        }
        blockIndex = (end - 1) / blockSize
        synchronized(lock) {
            val job = prefetchJob
            // At most one prefetch runs at a time, so a read made during an active prefetch starts
            // none.
            if (job == null || !job.isActive) {
                prefetchJob = scope.launch { prefetchAfter(blockIndex) }
            }
        }
        return (end - position).toInt()
    }

    @Throws(InterruptedIOException::class)
    private suspend fun readChunk(blockNumber: Long, request: ChunkRequest): Any? {
        val maxAttempts = 4
        // Looks the block up in the cache, waiting for its fetch between attempts.
        repeat(maxAttempts) {
            // Pinning and the lastUsed update happen under pool.lock, and unpin runs in finally
            // even if the copy throws.
            val entry: CacheEntry? = synchronized(pool.lock) {
                entries[blockNumber]?.also { candidate ->
                    candidate.pins++
                    candidate.lastUsed = ++pool.clock
                }
            }
            if (entry != null) {
                try {
                    return request(entry.buffer, entry.size)
                } finally {
                    pool.unpin(entry)
                }
            }
            // await rethrows a failed fetch; after a success the loop looks again, because the
            // stored block may already have been evicted.
            fetchBlock(blockNumber).await()
        }
        // Four misses in a row end in InterruptedIOException.
        throw InterruptedIOException()
    }

    private suspend fun prefetchAfter(seq: Long) {
        val nextBlock = seq + 1
        // Nothing is fetched past the last block or once open is false.
        if (open && nextBlock * blockSize < totalLength) {
            fetchBlock(nextBlock).join()
        }
    }
}
