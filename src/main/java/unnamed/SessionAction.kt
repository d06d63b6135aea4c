package unnamed

import kotlin.coroutines.Continuation

/**
 * One step on a session channel, run through [SshChannel.sendRequest]; [kind] picks the step.
 * Kind 2 sends EOF, so the remote command sees the end of its input; it succeeds once sent.
 */
class SessionAction(val channel: SshChannel, val completion: Continuation<Any?>?, val kind: Int) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean = when (kind) {
        2 -> {
            channel.sendEof()
            true
        }
        else -> throw IllegalStateException("SessionAction kind $kind is not written")
    }
}
