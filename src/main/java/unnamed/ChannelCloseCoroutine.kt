/*
 * Two coroutine bodies that close a forwarding channel, chosen by kind, which create copies into
 * each new instance together with the CloseRequest it receives. Kind 0 stops the forwarder's scope
 * and closes the outbound side, sends a channel close with the window size, and then sends a close
 * reply with the channel id only if the request lists CLOSE_CHANNEL. Kind 1 logs the close, marks
 * the forwarder not running, closes the inbound side, and flags the scope as closing before waking
 * it. It sends a channel close only for SEND_CLOSE, then closes the outbound side and replies only
 * for CLOSE_CHANNEL. In both kinds label 1 resumes after the close send and label 2 after the
 * reply.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

class ChannelCloseCoroutine(
    @JvmField val forwarder: ChannelForwarder,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Byte = 0

    /**
     * Holds the CloseRequest across the first suspension. It is set to null before the reply send,
     * since nothing after that point reads it.
     */
    @JvmField
    var request: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CloseRequest, p2 as Continuation<Any>) as ChannelCloseCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        continuation: Continuation<*>,
    ): Continuation<Unit> {
        // The new instance gets the same kind, so it runs the same branch as the one it was
        // created from.
        return when (kind.toInt()) {
            0 -> {
                val close = ChannelCloseCoroutine(forwarder, continuation, 0)
                close.request = value
                close
            }

            else -> {
                val close = ChannelCloseCoroutine(forwarder, continuation, 1)
                close.request = value
                close
            }
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val runForwarding = forwarder.runForwarding
                val request = this.request as CloseRequest?
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // In this kind the order is: stop the scope, close the outbound side, then
                        // send the close.
                        forwarder.scope.stop()
                        forwarder.outbound.close(null)
                        val windowSize = forwarder.windowSize
                        this.request = request
                        label = 1
                        if (runForwarding.sendChannelClose(windowSize, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> Results.throwOnFailure(result)

                    2 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Without CLOSE_CHANNEL in the actions, the coroutine ends after the close send
                // with no reply.
                if (!request!!.actions.contains(CloseAction.CLOSE_CHANNEL)) {
                    return Unit
                }
                val channelId = forwarder.channelId
                this.request = null
                label = 2
                // A reply that completes without suspending returns Unit at once; a later resume
                // enters label 2 and also returns Unit.
                if (runForwarding.sendChannelCloseReply(channelId, this) !== suspended) {
                    return Unit
                }
                return suspended
            }

            else -> {
                val request = this.request as CloseRequest?
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        ChannelForwarder.log.info("Forwarding channel " + forwarder.channelId + " closed")
                        forwarder.running = false
                        forwarder.inbound.close(null)
                        val scope = forwarder.scope
                        // The closing flag is written while holding the scope's lock, and wake is
                        // called after the lock is released.
                        synchronized(scope.lock) {
                            scope.closing = true
                        }
                        scope.wake()
                        if (request!!.actions.contains(CloseAction.SEND_CLOSE)) {
                            // A failed close send is only logged, so the outbound side is still
                            // closed and the reply may still be sent.
                            try {
                                val runForwarding = forwarder.runForwarding
                                val windowSize = forwarder.windowSize
                                this.request = request
                                label = 1
                                if (runForwarding.sendChannelClose(windowSize, this) === suspended) {
                                    return suspended
                                }
                            } catch (remoteException: Exception) {
                                ChannelForwarder.log.error("Failed to send CHANNEL_CLOSE reply", remoteException)
                            }
                        }
                    }

                    1 -> {
                        try {
                            // When the send fails after a suspension, the failure arrives here and
                            // is logged in the same way, so both paths go on to the outbound
                            // close.
                            Results.throwOnFailure(result)
                        } catch (remoteException: Exception) {
                            ChannelForwarder.log.error("Failed to send CHANNEL_CLOSE reply", remoteException)
                        }
                    }

                    2 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // In this kind the outbound side closes after the send attempt, the reverse of
                // kind 0's order.
                forwarder.outbound.close(null)
                if (request!!.actions.contains(CloseAction.CLOSE_CHANNEL)) {
                    val runForwarding = forwarder.runForwarding
                    val channelId = forwarder.channelId
                    this.request = null
                    label = 2
                    if (runForwarding.sendChannelCloseReply(channelId, this) === suspended) {
                        return suspended
                    }
                }

                return Unit
            }
        }
    }
}
