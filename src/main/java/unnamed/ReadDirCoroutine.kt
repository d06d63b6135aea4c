/*
 * Combines two one-argument suspend lambdas over an SftpSession and a HandleRequest, chosen by
 * mode. Mode 0 returns the result of getInitialWindow on the client's channel. Any other mode
 * sends the handle as a length-prefixed request through SftpChannel.sendPacket and reads the reply
 * through directoryReader::readDir and SftpResponseMapper. In both branches resumed is set before
 * the call. A resume therefore returns the delivered value as the lambda's result, and a call that
 * does not suspend returns its value directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ReadDirCoroutine: SuspendLambda, Function1<Any?, Any?> {
    constructor(client: SftpSession, bytes: HandleRequest, completion: Continuation<Any?>?, raw: Byte): super(1, completion) {
        this.mode = raw
        this.client = client
        this.payload = bytes
    }

    override fun invoke(p0: Any?): Any? {
        val completion = p0 as Continuation<*>
        val outbound = this.mode
        val unit = Unit
        val result = when (outbound.toInt()) {
            0 -> (create(completion) as ReadDirCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(completion) as ReadDirCoroutine).invokeSuspend(Result.success(unit))
        }

        return result
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when (this.mode.toInt()) {
            // Any nonzero mode is stored as 1 in the copy, so only 0 and 1 reach invokeSuspend
            // through create.
            0 -> ReadDirCoroutine(this.client, this.payload, completion as Continuation<Any?>, 0)
            else -> ReadDirCoroutine(this.client, this.payload, completion as Continuation<Any?>, 1)
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        var continuationCompletion: Any?
        val packetType = this.payload
        val client = this.client
        return when (this.mode.toInt()) {
            0 -> {
                if (this.resumed) {
                    ResultKt.throwOnFailure(result)
                    continuationCompletion = result
                } else {
                    ResultKt.throwOnFailure(result)

                    val sftpChannel = client.channel
                    this.resumed = true
                    val initialWindow = sftpChannel.getInitialWindow(packetType, this)

                    continuationCompletion = if (initialWindow === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else initialWindow
                }

                continuationCompletion
            }

            else -> {
                if (this.resumed) {
                    ResultKt.throwOnFailure(result)
                    continuationCompletion = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val sshChannel = client.channel
                    this.resumed = true

                    // Length-prefixed handle as the request body.
                    val buffer = ByteBuffer.allocate(packetType.bytes.size + 4)
                    val handleBytes = packetType.bytes
                    // ByteBuffer writes big-endian by default; a 6-byte handle yields 10 bytes, 00
                    // 00 00 06 followed by the six handle bytes.
                    buffer.putInt(handleBytes.size)
                    buffer.put(handleBytes)
                    val obj = buffer.array()

                    val suspendedCommand = SftpChannel.sendPacket(
                        sshChannel,
                        12,
                        obj,
                        sshChannel.directoryReader::readDir,
                        SftpResponseMapper(20),
                        this,
                        8
                    )

                    continuationCompletion = if (suspendedCommand === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else suspendedCommand
                }

                continuationCompletion
            }
        }
    }

    /**
     * Set just before the suspending call; on resume it makes the branch return the delivered
     * result instead of sending again.
     */
    var resumed = false

    val mode: Byte
    val client: SftpSession
    val payload: HandleRequest
}
