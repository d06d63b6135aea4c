package unnamed

import kotlin.coroutines.Continuation

/**
 * One request on a session channel, run through [SshChannel.sendRequest]; [kind] picks the request.
 * Kind 7 asks the server to run the command [argument] (exec).
 */
class ChannelRequestAction(
    val channel: SshChannel,
    val argument: String?,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean = when (kind) {
        7 -> channel.requestExec(argument!!)
        else -> throw IllegalStateException("ChannelRequestAction kind $kind is not written")
    }
}
