package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Where the bytes of a streamed remote file come from. [fetchChunks] reads the block that starts at
 * [blockStart] from [from] on (at most [blockLength] bytes in all) and answers the chunks it got, in
 * order, as (offset in the block, bytes); a null or empty chunk means the data could not be read.
 */
interface BlockFetcher {
    suspend fun fetchChunks(scope: CoroutineScope, blockStart: Long, from: Int, blockLength: Int): List<Pair<Int, ByteArray?>>
}
