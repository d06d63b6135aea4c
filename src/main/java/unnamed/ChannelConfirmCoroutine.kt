/*
 * Handles a channel-open confirmation as a two-argument suspend lambda. invoke casts its first
 * argument to ChannelConfirm, and create builds a fresh instance that carries it in message.
 * invokeSuspend then checks the peer's maximum packet size. If the size is rejected, it cancels
 * the pending local channel and sends a ChannelConfig through window, which may suspend. Otherwise
 * it stores a new SshChannel in holder and promotes the pending entry in manager.channels to an
 * OpenChannelEntry. The started flag tells a resumed call that the send has already happened.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChannelConfirmCoroutine(
    val manager: SshSession,
    val localId: Int,
    val job: Job2,
    val window: CommandChannel,
    val holder: ValueHolder,
    val maxPacket: Int,
    val isServer: Boolean,
    completion: Continuation<Any?>?)
    : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Becomes true only on the rejection path, just before the send; a later resume then only
     * rethrows a failure and returns Unit.
     */
    var started = false
    var message: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val confirmation = p1 as ChannelConfirm
        return (create(confirmation, p2 as Continuation<*>) as ChannelConfirmCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every constructor value is copied and value is kept as message, so each invoke runs on its
     * own instance and leaves this one untouched.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val channelConfirmCoroutine = ChannelConfirmCoroutine(manager, localId, job, window, holder, maxPacket, isServer, completion as Continuation<Any?>)
        channelConfirmCoroutine.message = value
        return channelConfirmCoroutine
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val unit = Unit

        when (started) {
            true -> {
                ResultKt.throwOnFailure(result)
                return unit
            }
            false -> {
                ResultKt.throwOnFailure(result)
                val confirmation = message as ChannelConfirm
                val remoteId = confirmation.senderChannel.toInt()
                val remoteWindow = confirmation.initialWindow
                // A null from toPacketSize is the only case that selects the rejection branch; any
                // non-null size goes on to build the channel.
                val maximumPacketSize = ValueUtils.toPacketSize(confirmation.maxPacketSize)
                if (maximumPacketSize == null) {
                    SshSession.LOG.warn(
                        "Rejecting session channel confirmation with invalid maximum packet size: ${confirmation.maxPacketSize}"
                    )
                    // The pending slot for localId is cancelled before the peer is told, so
                    // promotion below can't happen for a rejected confirmation.
                    manager.channels.cancelPending(localId, job)
                    val request = ChannelConfig(manager, remoteId, null, 1)
                    // message is cleared and started is set before the send, so a resumption skips
                    // straight to the finished branch.
                    message = null
                    started = true
                    val sendResult = window.send(AsyncRequest(request), this)
                    if (sendResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    } else {
                        return unit
                    }
                }

                SshSession.LOG.info("Channel opened: local=${localId}, remote=${remoteId}, remoteWindow=${remoteWindow}")

                holder.value = SshChannel(
                    manager = manager,
                    config = manager.config,
                    id = localId,
                    remoteId = remoteId,
                    packetSize = maximumPacketSize,
                    remoteWindow = remoteWindow,
                    maxPacket = maxPacket,
                    closed = manager.closed2,
                    flags = manager.flags,
                    isServer = isServer,
                    window = window
                )

                // The entry registered under localId must still be pending; if it is gone,
                // checkNotNull throws IllegalStateException with this message.
                val registeredChannelState = manager.channels.getPending(localId)
                checkNotNull(registeredChannelState) { "Pending session channel $localId disappeared before promotion" }

                val channels = manager.channels
                val promoted = holder.value
                if (promoted != null) {
                    channels.promote(registeredChannelState, OpenChannelEntry(promoted as SshChannel))

                    // If the job was cancelled while waiting for the confirmation, the channel is
                    // closed right after promotion, so it is closed as a registered channel.
                    if (job.isCancelled) {
                        (holder.value as SshChannel).close()
                    }

                    SshSession.LOG.debug("Session channel registered: local=${localId}, remote=${remoteId}")
                    return unit
                }
                // This is reached only if holder.value reads back null after being set just above.
                Logger3.throwIllegalState("Required value was null.")
                return null
            }

            else -> {
                Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
