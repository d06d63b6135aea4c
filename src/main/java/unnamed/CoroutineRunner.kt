/*
 * Packs several suspend blocks into one class: caseId selects both how create rebuilds the
 * instance with typed casts and which body invokeSuspend runs. Values 0 to 7 each have their own
 * body, and any other value falls to a body that stores a block's result in a holder. Every body
 * has the same two-phase shape. On first entry it checks the input result, sets resumed and starts
 * one suspending call with this as continuation. On a later resume it only checks the result, then
 * returns Unit or the delivered value, or uses that value to finish.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// One suspend block class shared by several call sites; caseId picks the body that runs.
class CoroutineRunner(
    var state: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    ob: Continuation<*>?,
    val caseId: Byte
) : SuspendLambda(1, ob as Continuation<Any?>?), Function1<Any?, Any?> {

    /**
     * False until a body starts its suspending call; while true, the next invokeSuspend treats its
     * input as the result of that call.
     */
    var resumed = false

    /**
     * caseId 8 matches no case in create or invokeSuspend, so this instance lands in their else
     * branches; state starts null and is filled on first run.
     */
    constructor(holder: ValueHolder, block: Function1<Any?, Any?>, ob: Continuation<*>?) : this(null, holder, block, ob, 8)

    override fun invoke(o: Any?): Any? {
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once
        // with Unit, so it always starts with resumed false.
        return (create(o as Continuation<Any?>) as CoroutineRunner).invokeSuspend(Result.success(Unit))
    }

    override fun create(ob: Continuation<*>): Continuation<Unit> {
        // The casts here check each case's argument types before any body runs; a mismatch throws
        // ClassCastException.
        return when (caseId) {
            0.toByte() -> CoroutineRunner(state as Connection, firstArg, secondArg as a51, ob, 0)
            1.toByte() -> CoroutineRunner(state as DirectoryCreator, firstArg as String, secondArg as FileRequest, ob, 1)
            2.toByte() -> CoroutineRunner(state as Client, firstArg as String, secondArg as String, ob, 2)
            3.toByte() -> CoroutineRunner(state as Channel3, firstArg as ChannelRequest, secondArg as SessionHandle, ob, 3)
            4.toByte() -> CoroutineRunner(state as Function2<Any?, Any?, Any?>, firstArg as SshSession, secondArg as String, ob, 4)
            5.toByte() -> CoroutineRunner(state as SshSession, firstArg as ByteArrayHolder, secondArg as ByteArray, ob, 5)
            6.toByte() -> CoroutineRunner(state as SftpSession, firstArg as Connection2, secondArg as ExistenceResult, ob, 6)
            7.toByte() -> CoroutineRunner(state as SftpSession, firstArg as String, secondArg as ExistenceResult, ob, 7)
            else -> CoroutineRunner(firstArg as ValueHolder, secondArg as Function1<Any?, Any?>, ob)
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        // Stays Unit unless a path replaces it with the suspension marker or with null after the
        // error log.
        var unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Case 0 submits firstArg to the connection, then runs a ConnectionBlock under a
            // ConnectionCallback through SuspendUtils.runWith. runWith's own result is dropped:
            // the case yields Unit when it completes, or the marker when it suspends.
            0.toByte() -> {
                val connection = state as Connection
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    connection.submit(firstArg)
                    val callback = ConnectionCallback(connection, 3)
                    val block = ConnectionBlock(secondArg as a51, connection, null, 7)
                    // Set before runWith so that a resume arriving through this continuation takes
                    // the resumed branch.
                    resumed = true
                    if (SuspendUtils.runWith(callback, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Case 1 dispatches a CreatePathBlock for path on the creator's scope, context and
            // options. createDirectory is true only for a CREATE_DIRECTORY request; every other
            // request type passes false to the same block.
            1.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    val creator = state as DirectoryCreator
                    val path = firstArg as String
                    val createDirectory = (secondArg as FileRequest).type == FileRequestType.CREATE_DIRECTORY
                    resumed = true
                    if (RequestDispatcher.dispatch(
                            creator.scope,
                            creator.context,
                            creator.options,
                            CreatePathBlock(creator, path, createDirectory, null),
                            this,
                            4
                        ) === suspended
                    ) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Case 2 sends an "env" channel request carrying firstArg as name and secondArg as
            // value, with the boolean flag false. The case returns whatever sendChannelRequest
            // returns, including the suspension marker, and on resume it returns the delivered
            // value o.
            2.toByte() -> {
                val result: Any?
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                        result = o
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    val client = state as Client
                    val transport = client.transport
                    val recipient = client.recipientChannel
                    val name = firstArg as String
                    val value = secondArg as String
                    val request = ChannelRequestMessage2(name, value, 28)
                    resumed = true
                    result = transport.sendChannelRequest(recipient, "env", false, request, this)
                }
                return result
            }
            3.toByte() -> {
                // Read before the resume check because nothing stores the client across the
                // suspension; it is fetched again from secondArg on each entry.
                val client = (secondArg as SessionHandle).client
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resume falls through to the payload handling below, exactly like a first
                    // run whose await did not suspend.
                    Preconditions2.checkResult(o)
                } else {
                    Preconditions2.checkResult(o)
                    val channel = state as Channel3
                    resumed = true
                    if (channel.await(this) === suspended) {
                        return suspended
                    }
                }
                // Posts an event only for the two exit payload types; any other payload posts
                // nothing, and every path returns Unit.
                val payload = (firstArg as ChannelRequest).payload
                if (payload is ExitStatusPayload) {
                    val event = ExitStatusEvent(payload.status)
                    client.events.offer(event)
                } else if (payload is ExitSignalPayload) {
                    val signal = ByteStrings.decode(payload.signal.bytes)
                    // Any non-zero value counts as a core dump, so both 1 and 255 give true.
                    val coreDumped = payload.coreDumped != 0
                    val message = payload.message.text
                    val event = ExitSignalEvent(signal, message, coreDumped)
                    client.events.offer(event)
                }
                return unit
            }
            // Case 4 runs the check function on the session's state. Its result, returned directly
            // or delivered on resume, must be a Boolean.
            4.toByte() -> {
                val result: Any?
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions2.checkResult(o)
                    result = o
                } else {
                    Preconditions2.checkResult(o)
                    val check = state as Function2<Any?, Any?, Any?>
                    val kexState = (firstArg as SshSession).state
                    resumed = true
                    result = check.invoke(kexState, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // A non-Boolean result throws ClassCastException here.
                val valid = result as Boolean
                val command = secondArg as String
                if (valid) {
                    return unit
                }
                // For a command "exec", the message reads "Command exec is not valid in the
                // current SSH state"; the null return comes after invalidState.
                StateErrors.invalidState(RuntimeHelpers.concat("Command ", command, " is not valid in the current SSH state"))
                return null
            }
            // Case 5 queues firstArg in the session's pending list and then sends payload through
            // sendMessage with 80. On resume it returns Unit without touching the queue.
            5.toByte() -> {
                val kex = state as SshSession
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                        return unit
                    }
                    Logger3.error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    Preconditions2.checkResult(o)
                    val pending = kex.pendingGlobalRequests
                    // The guard compares pending.h with 128: at 127 the request proceeds, and at
                    // 128 or more the case logs and returns null without queuing or sending.
                    if (pending.h < 128) {
                        // Queued before the send, so the entry is already present if sendMessage
                        // suspends.
                        pending.addLast(firstArg as ByteArrayHolder)
                        val messageType = SshMessageType.SSH_MSG_CHANNEL_DATA
                        val payload = secondArg as ByteArray
                        resumed = true
                        if (kex.sendMessage(80, payload, this) === suspended) {
                            unit = suspended
                        }
                        return unit
                    }
                    Logger3.error("Too many pending global requests")
                }
                return null
            }
            // Case 6 sends the handle and the new attributes through SftpChannel.request with type
            // 10. It returns the reply or the suspension marker directly, and on resume it returns
            // the delivered value o.
            6.toByte() -> {
                val result: Any?
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                        result = o
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    val channel = (state as SftpSession).channel
                    val handle = (firstArg as Connection2).handle
                    val attributes = secondArg as ExistenceResult
                    val packed = PackedAttributes(
                        attributes.size,
                        attributes.uid,
                        attributes.gid,
                        attributes.permissions,
                        attributes.atime,
                        attributes.mtime
                    )
                    resumed = true
                    val encoded = ByteUtil.encode(packed)
                    // length-prefixed handle followed by the encoded attributes
                    val buffer = ByteBuffer.allocate(handle.bytes.size + 4 + encoded.size)
                    val handleBytes = handle.bytes
                    // ByteBuffer writes big-endian by default. A 6-byte handle with 40 encoded
                    // attribute bytes gives a buffer of 4 + 6 + 40 = 50 bytes, and allocate's
                    // exact size leaves no spare bytes in array().
                    buffer.putInt(handleBytes.size)
                    buffer.put(handleBytes)
                    buffer.put(encoded)
                    result = SftpChannel.request(channel, 10, buffer.array(), this)
                }
                return result
            }
            // Case 7 matches case 6 but identifies the target by a path string and uses request
            // type 9.
            7.toByte() -> {
                val result: Any?
                if (resumed) {
                    if (resumed) {
                        Preconditions2.checkResult(o)
                        result = o
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    Preconditions2.checkResult(o)
                    val channel = (state as SftpSession).channel
                    val path = firstArg as String
                    val attributes = secondArg as ExistenceResult
                    val packed = PackedAttributes(
                        attributes.size,
                        attributes.uid,
                        attributes.gid,
                        attributes.permissions,
                        attributes.atime,
                        attributes.mtime
                    )
                    resumed = true
                    // The prefix counts UTF-8 bytes, not characters, so the one-character path "é"
                    // gets a length of 2.
                    val pathBytes = path.toByteArray(StandardCharsets.UTF_8)
                    val encoded = ByteUtil.encode(packed)
                    // length-prefixed UTF-8 path followed by the encoded attributes
                    val buffer = ByteBuffer.allocate(pathBytes.size + 4 + encoded.size)
                    buffer.putInt(pathBytes.size)
                    buffer.put(pathBytes)
                    buffer.put(encoded)
                    result = SftpChannel.request(channel, 9, buffer.array(), this)
                }
                return result
            }
            else -> {
                // The default case runs block and stores its result in the holder, whether the
                // result comes back directly or through a resume.
                val holder: ValueHolder
                val result: Any?
                if (resumed) {
                    if (!resumed) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the holder is read back from state, which the first run filled
                    // before calling block.
                    holder = state as ValueHolder
                    Preconditions2.checkResult(o)
                    result = o
                } else {
                    Preconditions2.checkResult(o)
                    holder = firstArg as ValueHolder
                    val block = secondArg as Function1<Any?, Any?>
                    // Saved in state before block runs, so the holder survives the suspension.
                    state = holder
                    resumed = true
                    result = block.invoke(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The value is written only when block finishes; while it is suspended, the holder
                // keeps its old value.
                holder.value = result
                return unit
            }
        }
    }
}
