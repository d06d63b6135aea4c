/*
 * Sends one channel data message over an SSH session as a resumable coroutine, and hands any
 * failure other than cancellation to a failure action that runs under the session lock. invoke
 * builds a fresh instance through create before starting it, so each call runs with its own label.
 * invokeSuspend goes through label 0 (look up the channel and send), label 1 (resumed after the
 * send) and label 2 (resumed after the failure action).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChannelDataSender(
    @JvmField val channel: SshSession,
    @JvmField val channelId: Long,
    @JvmField val payload: CompletableResult,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    /**
     * Starts at 0; any value other than 0, 1 or 2 makes invokeSuspend throw an illegal-state
     * error.
     */
    @JvmField var label: Byte = 0

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as ChannelDataSender).invokeSuspend(Result.success(Unit))
    }

    override fun create(completionRef: Continuation<*>): Continuation<Unit> {
        val completion = completionRef as Continuation<Any?>
        return ChannelDataSender(channel, channelId, payload, completion)
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        // Label 1 resumes after the data write, label 2 after the failure handler
        val failure: Exception = when (label.toInt()) {
            0 -> {
                CoreFunctions.throwOnFailure(result)
                try {
                    // An unknown channelId is not an error: the lambda finishes with Unit and
                    // sends nothing.
                    val state = channel.channels[channelId]
                    if (state != null) {
                        val message = ByteArrayWriter(null)
                        // The message carries the peer's channel number from remoteId, not the
                        // local channelId used as the map key.
                        message.channelNumber = ByteUtil.toWireValue(state.remoteId)
                        message.extended = false
                        val writer = channel.writer
                        val kind = MessageKind.SSH_MSG_CHANNEL_DATA
                        val bytes = CoreFunctions.toBytes(message, 16384L)
                        val onSent = CacheTask(channel, channelId, state, 1.toByte())
                        // label is set before the send, so a send that suspends resumes this
                        // lambda in branch 1.
                        label = 1
                        if (SshMessageType.send(writer, 192, bytes, onSent, null, null, this, 24) === suspended) {
                            return suspended
                        }
                    }
                    return done
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e
                }
            }
            1 -> {
                try {
                    CoreFunctions.throwOnFailure(result)
                    return done
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e
                }
            }
            2 -> {
                CoreFunctions.throwOnFailure(result)
                return done
            }
            else -> {
                Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached only from branches 0 and 1 after a non-cancellation exception was caught. The
        // action runs under channel.lock, and its own failure is rethrown on resume in branch 2.
        val action = ChannelFailureAction(channel, channelId, payload, failure, null)
        label = 2
        if (ChannelImpl.withLock(channel.lock, null, action, this, 3) === suspended) {
            return suspended
        }
        return done
    }
}
