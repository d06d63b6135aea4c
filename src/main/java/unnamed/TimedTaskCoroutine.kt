/*
 * Combines two timed remote tasks as two-argument suspend lambdas, chosen by kind, which only the
 * constructors set. The fields are typed loosely, and what each one holds depends on kind. Kind 0
 * runs a FetchRunner through CommandChannel.runDefault on the session transport, but only while
 * that transport has no closeCause. Kind 1 builds connect, timeout, fallback and cancel actions
 * and runs them through NetworkGuard.runWithTimeout. In both, resumed is set before the suspending
 * call, so a resume only rethrows a failure and returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class TimedTaskCoroutine: SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 layout: owner holds the NotificationManager, serializable the ValueHolder, other the
     * RemoteStep, error the Exception, and mode the input number.
     */
    constructor(input: Int, completion: Continuation<Any?>?, step: RemoteStep, quota: ValueHolder, emitter: NotificationManager, error: Exception): super(2, completion) {
        this.kind = 0
        this.owner = emitter
        this.serializable = quota
        this.other = step
        this.mode = input
        this.error = error
    }

    /**
     * Kind 1 layout: owner holds the StreamRepository, serializable the String, other the
     * ChannelState, and error the FetchRequest.
     */
    constructor(input: Int, emitter: StreamRepository, manager: String, callback: ChannelState, microStacker: FetchRequest, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 1
        this.mode = input
        this.owner = emitter
        this.serializable = manager
        this.other = callback
        this.error = microStacker
    }

    override fun invoke(value: Any?, p2: Any?): Any? {
        val suspendedTask = value as CoroutineScope
        val completion = p2 as Continuation<*>
        val owner = this.kind
        val unit = Unit

        return when (owner.toInt()) {
            0 -> (create(suspendedTask, completion) as TimedTaskCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(suspendedTask, completion) as TimedTaskCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Each constructor fixes kind together with the field layout, so the casts here match what was
     * stored for that kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation: Continuation<Unit>
        val callback = this.error
        val errorConsumer = this.other
        val manager = this.serializable
        val emitter = this.owner

        when (this.kind.toInt()) {
            0 -> {
                continuation = TimedTaskCoroutine(
                    this.mode,
                    completion as Continuation<Any?>,
                    errorConsumer as RemoteStep,
                    manager as ValueHolder,
                    emitter as NotificationManager,
                    callback as Exception,
                )
            }

            else -> {
                continuation = TimedTaskCoroutine(
                    this.mode,
                    emitter as StreamRepository,
                    manager as String,
                    errorConsumer as ChannelState,
                    callback as FetchRequest,
                    completion as Continuation<Any?>,
                )
            }
        }

        return continuation
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        return when (this.kind.toInt()) {
            0 -> {
                if (this.resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)

                    // If the transport already has a close cause, nothing is run and the lambda
                    // returns Unit at once.
                    if ((this.owner as NotificationManager).session.transport.closeCause == null) {
                        val emitter = this.owner as NotificationManager
                        val residualContinuation = emitter.session.transport
                        val detector = this.serializable as ValueHolder
                        val task = this.other as RemoteStep
                        val mode = this.mode
                        val error = this.error as Exception
                        // FetchRunner gets the same mode, step, holder, manager and exception as
                        // this lambda, plus null in its second slot.
                        val runner = FetchRunner(mode, null, task, detector, emitter, error)

                        this.resumed = true
                        if (CommandChannel.runDefault(residualContinuation, null, runner, this, 2) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return Unit
            }

            else -> {
                val suspendedTask = this.error as FetchRequest
                val callback = this.other as ChannelState
                val manager = this.serializable as String
                val emitter = this.owner as StreamRepository

                if (this.resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)

                    // mode is multiplied by 1000 as a Long, so 15 gives 15000 and a large mode
                    // can't overflow Int.
                    val timeoutMillis = this.mode * 1000L
                    val action = ConnectAction(emitter, manager, callback, suspendedTask, 18)
                    val timeout = ConnectTimeout(suspendedTask, callback, null, 15)
                    val fallback = ConnectFallback(emitter, manager, callback, suspendedTask, 1)
                    val cancel = ConnectCancel(emitter, callback, null, 0)
                    // Set before runWithTimeout so a resume takes the first branch and ends with
                    // Unit.
                    this.resumed = true
                    if (NetworkGuard.runWithTimeout(timeoutMillis, action, timeout, fallback, cancel, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }
        }
    }

    /**
     * Shared by both kinds: false on the first pass, true once the suspending call has been made.
     */
    var resumed = false

    val kind: Byte
    val owner: Any
    val mode: Int
    val other: Any
    val serializable: Serializable
    val error: Any
}
