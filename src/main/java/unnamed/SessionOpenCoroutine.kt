/*
 * Runs one of two suspendable operations, chosen by `mode`. Mode 0 works out a permission mode and
 * runs a file-write block under `CacheManager.invokeWithDefaultTimeout`. Mode 1 opens a local
 * forward on a fetch request's session. Each call to `invoke` makes a fresh instance through
 * `create` and runs it from the start. The `started` flag tells `invokeSuspend` whether it is on
 * its first pass or is being resumed after a suspension.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.net.InetSocketAddress
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import unnamed.ResultKt.throwOnFailure

/**
 * The three values hold different types per mode: a writer, a download request and a permission
 * change in mode 0, or a fetch request, a socket address and a target string in mode 1.
 */
class SessionOpenCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flags: Int,
    completion: Continuation<Any?>?,
    val mode: Byte
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Set just before the suspending call, so that a resumed `invokeSuspend` takes the result
     * branch instead of starting the work again.
     */
    var started: Boolean = false

    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation<Any?>
        return when (mode) {
            0.toByte() -> (create(continuation) as SessionOpenCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(continuation) as SessionOpenCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The casts check the captured values against the mode, so a mismatched value fails here with
     * a ClassCastException.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0.toByte() -> SessionOpenCoroutine(
                first as SafeFileWriter, second as DownloadRequest, third as RemotePermissionChange, flags, completion as Continuation<Any?>, 0.toByte()
            )
            else -> SessionOpenCoroutine(
                first as FetchRequest, second as InetSocketAddress, third as String, flags, completion as Continuation<Any?>, 1.toByte()
            )
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val flags = this.flags
        val suspended = COROUTINE_SUSPENDED
        when (mode) {
            0.toByte() -> {
                if (started) {
                    if (!started) {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val writer = first as SafeFileWriter
                val request = second as DownloadRequest
                val permissions = third as RemotePermissionChange
                // Directories take `directoryMode` and every other kind takes `fileMode`.
                val baseMode = if (request.kind() == FileKind.DIRECTORY) permissions.directoryMode else permissions.fileMode
                val specialBits = permissions.specialBits
                // Special bits come from the change if set, otherwise they are kept from the existing flags
                val combinedMode = baseMode or (if (specialBits != null) specialBits.toInt() shl 9 else flags and 0xe00)
                started = true
                // If the block suspends, the marker goes back to the caller, and the later resume
                // returns Unit.
                if (CacheManager.invokeWithDefaultTimeout(writer.executor, writer.config, writer.context, writeFileBlock(writer, request, combinedMode, null), this, 4) == suspended) return suspended
                return Unit
            }
            else -> {
                var outcome: Any?
                if (started) {
                    if (started) {
                        throwOnFailure(result)
                        outcome = result
                    } else {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                    return outcome
                }
                throwOnFailure(result)
                val fetchRequest = first as FetchRequest
                val scope = FetchRequest.SCOPE
                val session = fetchRequest.session()
                val address = second as InetSocketAddress
                val target = third as String
                started = true
                // Returns either the forward call's result or the suspension marker. In the second
                // case the resumed pass returns the value it is resumed with.
                outcome = session.startLocalForward(address, target, flags, this)
                if (outcome == suspended) outcome = suspended
                return outcome
            }
        }
    }
}
