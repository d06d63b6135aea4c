/*
 * A suspend lambda that, on its first run, builds a TerminalSelectionGesture from its captured
 * drawing, selection and action state plus the CoroutineScope it was invoked on. It hands the
 * gesture to CoroutineScopeFactory.runWith together with the InputScope field and itself as the
 * continuation. create copies every captured field into a new instance and stores the invocation
 * receiver in input; invoke calls create, then invokeSuspend with a success of Unit. When runWith
 * suspends, this object is later resumed through the same invokeSuspend, and the started flag
 * sends that resume straight to the final return.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TerminalRenderJob(
    private val scope: InputScope,
    private val state: RenderState,
    private val buffer: ResultHolder,
    private val dispatcher: TerminalDispatcher,
    private val selection: SelectionState,
    private val cellWidth: Float,
    private val cellHeight: Float,
    private val palette: TerminalScreen,
    private val padding: Float,
    private val fontSpec: SelectionController,
    private val cursor: GlyphAwarePaint,
    private val colors: TerminalColors,
    private val renderer: Session3,
    private val startTime: Long,
    private val endTime: Long,
    private val deadline: Long,
    private val terminal: org.connectbot.terminal.a,
    private val listener: FocusRequesterState,
    private val actionD: MutableValue,
    private val actionE: MutableValue,
    private val actionF: MutableValue,
    private val actionG: MutableValue,
    private val actionH: MutableValue,
    private val actionI: MutableValue,
    private val actionJ: MutableValue,
    private val actionK: MutableValue,
    private val actionL: MutableValue,
    private val actionM: MutableValue,
    private val actionN: MutableValue,
    private val actionO: MutableValue,
    private val actionP: MutableValue,
    private val actionQ: MutableValue,
    private val actionR: MutableValue,
    private val actionS: MutableValue,
    private val actionT: MutableValue,
    private val actionU: MutableValue,
    private val actionV: MutableValue,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    // Stays false until the gesture has been handed to runWith.
    private var started = false
    // Holds the receiver given to create until the first run reads it.
    private var input: Any? = null

    // Every field must be passed in the constructor's order; the receiver is set on input through
    // also, not through the constructor.
    override fun create(input: Any?, completionRef: Continuation<*>): Continuation<Unit> =
        TerminalRenderJob(
            scope,
            state,
            buffer,
            dispatcher,
            selection,
            cellWidth,
            cellHeight,
            palette,
            padding,
            fontSpec,
            cursor,
            colors,
            renderer,
            startTime,
            endTime,
            deadline,
            terminal,
            listener,
            actionD,
            actionE,
            actionF,
            actionG,
            actionH,
            actionI,
            actionJ,
            actionK,
            actionL,
            actionM,
            actionN,
            actionO,
            actionP,
            actionQ,
            actionR,
            actionS,
            actionT,
            actionU,
            actionV,
            completionRef as Continuation<Any?>,
        ).also { created -> created.input = input }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.getOrThrow()
        // The started flag makes sure the gesture is built and handed to runWith only once. A
        // later resume returns Unit, or rethrows the failure it was resumed with.
        if (!started) {
            // invoke always supplies a CoroutineScope here, so the cast holds on that path.
            val coroutineScope = input as CoroutineScope
            // The gesture gets the invocation scope, while the InputScope field goes to runWith
            // instead.
            val gesture = TerminalSelectionGesture(
                state,
                buffer,
                dispatcher,
                selection,
                cellWidth,
                cellHeight,
                palette,
                padding,
                fontSpec,
                cursor,
                colors,
                coroutineScope,
                renderer,
                startTime,
                endTime,
                deadline,
                terminal,
                listener,
                actionD,
                actionE,
                actionF,
                actionG,
                actionH,
                actionI,
                actionJ,
                actionK,
                actionL,
                actionM,
                actionN,
                actionO,
                actionP,
                actionQ,
                actionR,
                actionS,
                actionT,
                actionU,
                actionV,
                null,
            )
            // Clearing input means the finished job no longer keeps the scope reachable.
            input = null
            // Both fields are set before runWith, so a later resume of this continuation skips the
            // block.
            started = true
            // Only COROUTINE_SUSPENDED is passed up; any other result from runWith is replaced by
            // Unit below.
            if (CoroutineScopeFactory.runWith(scope, gesture, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        return Unit
    }

    // create is always handed a fresh completion here, so each invoke runs a new instance with
    // started false.
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as TerminalRenderJob).invokeSuspend(Result.success(Unit))
}
