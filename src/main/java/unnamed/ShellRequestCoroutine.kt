@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ShellRequestCoroutine(val client: Client, ob: Continuation<*>?, val caseId: Byte) : SuspendLambda(1, ob as Continuation<Any?>?), Function1<Any?, Any?> {

    var resumed = false

    override fun invoke(o: Any?): Any? {
        return (create(o as Continuation<Any?>) as ShellRequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(ob: Continuation<*>): Continuation<Unit> {
        // Any caseId other than 0, 1 or 2 is rebuilt as 3, the subsystem request.
        return when (caseId) {
            0.toByte() -> ShellRequestCoroutine(client, ob, 0)
            1.toByte() -> ShellRequestCoroutine(client, ob, 1)
            2.toByte() -> ShellRequestCoroutine(client, ob, 2)
            else -> ShellRequestCoroutine(client, ob, 3)
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        val g = COROUTINE_SUSPENDED
        // Starts as o so that a resumed request case returns the delivered reply unchanged.
        var result = o
        when (caseId) {
            0.toByte() -> {
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions2.checkResult(o)
                } else {
                    Preconditions2.checkResult(o)
                    val signal = client.openSignal
                    // Set before await so that a resume through this continuation takes the
                    // resumed branch.
                    resumed = true
                    // If the signal is already open, the case falls through to Unit without
                    // suspending.
                    if (signal.await(this) === g) return g
                }
            }
            1.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    val transport = client.transport
                    val recipient = client.recipientChannel
                    val mapper = SftpResponseMapper(9)
                    resumed = true
                    // The suspension marker passes straight back to the caller; the reply arrives
                    // later as o.
                    result = transport.sendChannelRequest(recipient, "auth-agent-req@openssh.com", true, mapper, this)
                }
                return result
            }
            2.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    // Logged before the request is sent, so the message appears even if the send
                    // later fails.
                    Client.LOG.debug("Requesting shell on channel ${client.channelId}")
                    val transport = client.transport
                    val recipient = client.recipientChannel
                    val mapper = SftpResponseMapper(10)
                    resumed = true
                    result = transport.sendChannelRequest(recipient, "shell", true, mapper, this)
                }
                return result
            }
            else -> {
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    // The channel request name is "subsystem"; the subsystem name itself is not in
                    // these arguments, only in the log text.
                    Client.LOG.debug("Requesting subsystem on channel ${client.channelId}: sftp")
                    val transport = client.transport
                    val recipient = client.recipientChannel
                    val mapper = SftpResponseMapper(11)
                    resumed = true
                    result = transport.sendChannelRequest(recipient, "subsystem", true, mapper, this)
                }
                return result
            }
        }
        // Only case 0 reaches here; every other case returns inside its branch.
        return Unit
    }
}
