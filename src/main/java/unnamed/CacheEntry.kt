package unnamed

import java.nio.ByteBuffer

/**
 * One cached block of a streamed file: [size] bytes of [buffer]. While [pins] is above zero a
 * reader copies from it and it cannot be evicted.
 */
class CacheEntry internal constructor(
    internal val source: CachedByteSource,
    @JvmField val blockNumber: Long,
    @JvmField val buffer: ByteBuffer,
    @JvmField val size: Int,
) {
    @JvmField var pins = 0
    @JvmField var lastUsed = 0L
}
