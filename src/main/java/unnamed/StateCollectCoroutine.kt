/*
 * Combines three press-handling suspend lambdas, selected by mode. Mode 0 waits for a Job, then
 * emits a PressEvent at position and a ReleaseEvent for it into an InteractionSink. Mode 1 calls
 * the optional onPress from PressCallbacks with a PositionBox, then runs GestureRunner.process on
 * a GestureInput. Mode 2 cancels any press held in a MutableValue, then emits a new PressEvent and
 * stores it there. label records the suspension point, and saved carries whatever the next step
 * needs after a resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateCollectCoroutine: SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Per mode, each nonzero label marks the call just made; the highest label in each branch
     * means the lambda is finished and only returns Unit.
     */
    var label: Byte = 0
    val mode: Byte
    val source: Any?
    val position: Long
    val sink: Any?
    var saved: Any? = null

    /**
     * This constructor always sets mode 1, and saved is the only field left to hold the callbacks.
     */
    constructor(callbacks: PressCallbacks, position: Long, runner: GestureRunner, input: GestureInput, continuation: Continuation<Any?>?)
            : super(2, continuation) {
        this.mode = 1
        this.saved = callbacks
        this.position = position
        this.source = runner
        this.sink = input
    }

    /**
     * create passes a Job with mode 0 and a MutableValue with mode 2; source is read with a
     * matching cast in invokeSuspend.
     */
    constructor(source: Any?, position: Long, sink: InteractionSink?, continuation: Continuation<Any?>?, mode: Byte): super(2, continuation) {
        this.mode = mode
        this.source = source
        this.position = position
        this.sink = sink
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val scope = p0 as CoroutineScope
        val completion = p1 as Continuation<*>
        val outbound = this.mode
        val unit = Unit

        val result = when (outbound.toInt()) {
            0 -> (create(scope, completion) as StateCollectCoroutine).invokeSuspend(Result.success(unit))
            1 -> (create(scope, completion) as StateCollectCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as StateCollectCoroutine).invokeSuspend(Result.success(unit))
        }

        return result
    }

    override fun create(initialState: Any?, completion: Continuation<*>): Continuation<Unit> {
        val sink = this.sink
        val source = this.source
        return when (this.mode.toInt()) {
            0 -> StateCollectCoroutine(source as Job, this.position, sink as InteractionSink?, completion as Continuation<Any?>, 0)

            1 -> StateCollectCoroutine(this.saved as PressCallbacks, this.position, source as GestureRunner, sink as GestureInput, completion as Continuation<Any?>)

            else -> StateCollectCoroutine(source as MutableValue, this.position, sink as InteractionSink?, completion as Continuation<Any?>, 2)
        }
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val unit = Unit
        val position = this.position
        val source = this.source
        val sink = this.sink
        when (this.mode.toInt()) {
            0 -> {
                val interactions = sink as InteractionSink
                val release: ReleaseEvent
                // Label 2 means the press was already emitted; the ReleaseEvent is restored from
                // saved so that the release wrapping that same press is sent.
                if (this.label.toInt() == 2) {
                    release = this.saved as ReleaseEvent
                    ResultKt.throwOnFailure(result)
                } else {
                    when (this.label.toInt()) {
                        0 -> {
                            ResultKt.throwOnFailure(result)
                            val job: Job = source as Job
                            this.label = 1
                            if (SuspendCalls.join(job, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }

                        1 -> ResultKt.throwOnFailure(result)

                        3 -> {
                            ResultKt.throwOnFailure(result)
                            return unit
                        }

                        else -> {
                            Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    val press = PressEvent(position)
                    // The release is built and saved before the press is emitted, so it survives a
                    // suspension in the emit.
                    release = ReleaseEvent(press)
                    this.saved = release
                    this.label = 2
                    if (interactions.emit(press, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                // saved is cleared before the last emit; label 3 makes a resume just return Unit.
                this.saved = null
                this.label = 3
                if (interactions.emit(release, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return unit
            }

            1 -> {
                when (this.label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val onPress = (this.saved as PressCallbacks).onPress
                        // With a null onPress, no call is made and the run goes straight to
                        // process.
                        if (onPress != null) {
                            val offset = PositionBox(position)
                            this.label = 1
                            if (onPress.invoke(offset, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> ResultKt.throwOnFailure(result)

                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return unit
                    }

                    else -> {
                        Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val runner = source as GestureRunner
                val input = sink as GestureInput
                // Label 2 marks process as the final step; a resume after it only rethrows a
                // failure.
                this.label = 2
                if (runner.process(input, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return unit
            }

            else -> {
                val interactions = sink as InteractionSink?
                val state = source as MutableValue

                when (this.label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val value = state.value
                        // A stored value is cast to PressEvent and cancelled; the cancel is
                        // emitted only when a sink exists, but the state is cleared either way.
                        if (value != null) {
                            val cancel = CancelEvent(value as PressEvent)
                            if (interactions != null) {
                                // The state is kept in saved so that case 1 can clear it after the
                                // emit resumes.
                                this.saved = state
                                this.label = 1
                                if (interactions.emit(cancel, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            state.value = null
                        }
                    }

                    1 -> {
                        val held = this.saved as MutableValue
                        ResultKt.throwOnFailure(result)
                        held.value = null
                    }

                    2 -> {
                        val emitted = this.saved as PressEvent
                        ResultKt.throwOnFailure(result)
                        state.value = emitted
                        return unit
                    }

                    else -> {
                        Logger3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // A new press is always made after the cancel step. For example, with press A
                // stored and a sink present, the order is Cancel(A), clear state, emit B, then the
                // state holds B.
                val press = PressEvent(position)
                if (interactions != null) {
                    this.saved = press
                    this.label = 2
                    if (interactions.emit(press, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Without a sink, the press is stored directly and nothing is emitted.
                state.value = press
                return unit
            }
        }
    }
}
