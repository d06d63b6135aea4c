package unnamed

import java.nio.ByteBuffer
import java.util.ArrayDeque

/**
 * The block cache shared by every streamed remote file. Blocks stay cached until the byte limit
 * (the streaming cache setting, never more than the device's memory budget) needs room; then the
 * least recently used block that nobody is reading goes first. All fields are guarded by [lock].
 */
class MemoryCache(
    @JvmField var maxSizeBytes: Long,
    private val memoryBudget: Long,
) {
    @JvmField val lock = Any()
    @JvmField val blockSize = 65536
    @JvmField val cached = ArrayList<CacheEntry>()
    // Buffers reserved by reads that have not stored their block yet.
    @JvmField var inFlight = 0
    @JvmField var clock = 0L
    @JvmField val freeBuffers = ArrayDeque<ByteBuffer>()
    @JvmField val allocator: (Int) -> ByteBuffer = { size -> ByteBuffer.allocate(size) }

    /** How many blocks fit under the limit; at least one, so a read can always proceed. */
    fun capacity(): Int = (minOf(maxSizeBytes, memoryBudget) / blockSize).coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()

    /** Drops the least recently used unpinned block. False when every block is being read. */
    fun evictOne(): Boolean {
        var oldest: CacheEntry? = null
        for (entry in cached) {
            if (entry.pins == 0 && (oldest == null || entry.lastUsed < oldest.lastUsed)) {
                oldest = entry
            }
        }
        if (oldest == null) return false
        cached.remove(oldest)
        oldest.source.entries.remove(oldest.blockNumber)
        release(oldest.buffer)
        return true
    }

    /** Keeps a buffer for reuse while the cache has room for it; otherwise it is left to the GC. */
    fun release(buffer: ByteBuffer) {
        if (cached.size + inFlight + freeBuffers.size < capacity()) {
            freeBuffers.addLast(buffer)
        }
    }

    /** Publishes a block read into a buffer that [inFlight] counted. */
    internal fun store(source: CachedByteSource, blockNumber: Long, buffer: ByteBuffer, size: Int) {
        synchronized(lock) {
            inFlight--
            val entry = CacheEntry(source, blockNumber, buffer, size)
            entry.lastUsed = ++clock
            source.entries.put(blockNumber, entry)?.let { previous ->
                cached.remove(previous)
                release(previous.buffer)
            }
            cached.add(entry)
            notifyChanged()
        }
    }

    fun unpin(entry: CacheEntry) {
        synchronized(lock) {
            entry.pins--
            notifyChanged()
        }
    }

    /** Forgets spare buffers that no longer fit under the limit. Call with [lock] held. */
    fun flush() {
        while (freeBuffers.isNotEmpty() && cached.size + inFlight + freeBuffers.size > capacity()) {
            freeBuffers.removeLast()
        }
    }

    /** Wakes threads waiting on [lock] for room or for a block. Call with [lock] held. */
    fun notifyChanged() {
        (lock as Object).notifyAll()
    }

    /** Gives back all memory that is not being read right now (low-memory callbacks). */
    fun trim() {
        synchronized(lock) {
            while (evictOne()) {
            }
            freeBuffers.clear()
            notifyChanged()
        }
    }
}
