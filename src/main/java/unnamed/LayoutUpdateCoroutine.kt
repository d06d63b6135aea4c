/*
 * Waits for a timeout taken from the view configuration, then turns a touch into a long-press
 * selection if the gesture is still undetermined and no selection or drag is active. It maps the
 * touch position to a clamped cell and selects from there. It then posts the selected range to the
 * scroller, gives haptic feedback and records the start and current offsets. Finally it installs a
 * drag handler that shares those offsets and starts the drag job. Every input is captured at
 * construction and copied by create; only resumed changes on the instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class LayoutUpdateCoroutine(
    val viewConfiguration: qv4,
    val gestureMode: ValueHolder,
    val selection: SelectionController,
    val dragActive: Latch,
    val longPressed: Latch,
    val change: Rect2,
    val cellWidth: Float,
    val screen: TerminalScreen,
    val cellHeight: Float,
    val paint: GlyphAwarePaint,
    val haptics: ApiCompat2,
    val dragHandler: ValueHolder,
    val snap: Boolean,
    val layout: TextLayoutState,
    val scroller: TaggedWrapper,
    val activeState: MutableValue,
    val startOffset: MutableValue,
    val currentOffset: MutableValue,
    val length: LengthHolder,
    val jobHolder: ValueHolder,
    val scope: CoroutineScope,
    val density: DensityDelegate,
    val owner: GestureOwner,
    val dragFlag: Latch,
    ob: Continuation<*>?
) : SuspendLambda(2, ob as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    var resumed = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o, o1 as Continuation<Any?>) as LayoutUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, ob: Continuation<*>): Continuation<Unit> {
        return LayoutUpdateCoroutine(
            viewConfiguration, gestureMode, selection, dragActive, longPressed, change, cellWidth, screen,
            cellHeight, paint, haptics, dragHandler, snap, layout, scroller, activeState, startOffset,
            currentOffset, length, jobHolder, scope, density, owner, dragFlag, ob
        )
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        if (resumed) {
            if (!resumed) {
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Preconditions2.checkResult(o)
        } else {
            Preconditions2.checkResult(o)
            // The same c() value later gets added to change.uptime for the scroller post.
            val timeout = viewConfiguration.c()
            resumed = true
            if (MiscUtilKt.delay(timeout, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val l = gestureMode
        // If another handler set the gesture mode during the delay, the long press is dropped and
        // the body ends with Unit.
        if (l.value != Undetermined.Undetermined) {
            return Unit
        }
        // Setting longPressed and the Selection mode first marks the gesture as claimed before any
        // selection work runs.
        if (Objects2.equal(selection.currentMode(), Mode.NONE) && !dragActive.value) {
            longPressed.value = true
            l.value = Undetermined.Selection
            val q = TerminalSelectionGesture.offsetAt(layout, screen, cellWidth, cellHeight, change.position, snap)
            // The high 32 bits of q are a float divided by cellWidth and clamped to 0..columns-1.
            // With cellWidth 10 and 80 columns, 95.0 gives 9, and 900.0 gives 90, clamped to 79.
            val y = MathUtils.clamp((java.lang.Float.intBitsToFloat((q shr 32).toInt()) / cellWidth).toInt(), 0, screen.buffer().columns - 1)
            // The low 32 bits are a float divided by cellHeight and clamped to 0..rows-1; the mask
            // keeps only those bits.
            val x = MathUtils.clamp((java.lang.Float.intBitsToFloat((q and 4294967295L).toInt()) / cellHeight).toInt(), 0, screen.buffer().rows - 1)
            val eu = paint.snapColumn(screen, x, y, cellWidth)
            // Uses eu from snapColumn as the column in place of y.
            this.selection.select(x, eu, screen.buffer().columns, SelectionStyle.DEFAULT, screen.buffer(), screen.scrollOffset())
            val g = this.selection.selectedRange()
            // selectedRange can be null, and then nothing is posted to the scroller.
            if (g != null) {
                this.scroller.post(g, viewConfiguration.c() + change.uptime)
            }
            (this.haptics as FeedbackPerformer).perform(0)
            StateUtils.setFlag(activeState, true)
            val a = PackedOffset(this.change.position)
            this.startOffset.setValue(a)
            val b = PackedOffset(q)
            this.currentOffset.setValue(b)
            // The handler receives the same startOffset and currentOffset objects set above, so
            // later drag updates write to the values recorded here.
            val j = SftpAcceptedTransition(
                this.selection, this.length, this.cellWidth, this.screen, this.cellHeight, this.paint,
                this.snap, this.layout, this.scroller, this.startOffset, this.currentOffset, 1
            )
            this.dragHandler.value = j
            // Runs after dragHandler is assigned, so startDrag can read the new handler from its
            // holder.
            TerminalSelectionGesture.startDrag(jobHolder, scope, length, density, owner, screen, dragFlag, dragHandler)
        }
        return Unit
    }
}
