/*
 * Builds a StreamInfo from the receiving cache state and the stream parameters, then runs it as
 * the block of a withContext call on Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CacheState.openStream(
    session: CacheFiles,
    type: String,
    senderChannel: Long,
    windowSize: Int
) {
    val streamInfo = StreamInfo(
        this, session, type, senderChannel, windowSize, null
    )
    withContext(Dispatchers.IO, streamInfo)
}
