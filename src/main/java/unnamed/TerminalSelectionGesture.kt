/*
 * Interprets one pointer gesture on a terminal view, from the first press until every pointer
 * lifts, as a tap, a double-tap word selection, a handle drag, a long-press selection, a scroll, a
 * page-key swipe or a pinch zoom. invoke decides in a fixed order: it checks for a double tap,
 * then hit-tests the handles of a finished selection, then watches movement until a mode is
 * chosen. The main loop, the long-press coroutine and the edge auto-scroll job share the gesture
 * mode holder, the pointer position ref and the selection history. The companion helpers turn
 * packed pixel offsets into clamped cells and move the selection ends in SelectionController.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.connectbot.terminal.a as TerminalView
import kotlin.jvm.internal.Ref

/**
 * The MutableValue fields are UI state that a gesture reads and writes. The Long fields given to
 * FontSize.value are font sizes, and the Float fields serve as pixel thresholds and cell sizes.
 */
class TerminalSelectionGesture(
    val density: Density,
    val resultHolder: ResultHolder,
    val dispatcher: DispatcherState,
    val timing: Timing,
    val zoomMinFraction: Float,
    val zoomBaseFraction: Float,
    val terminalScreen: TerminalScreen,
    val cellFraction: Float,
    val selectionController: SelectionController,
    val glyphPaint: GlyphAwarePaint,
    val feedbackSource: FeedbackSource,
    val coroutineScope: CoroutineScope,
    val feedbackHandler: FeedbackHandler,
    val zoomMin: Long,
    val zoomBase: Long,
    val zoomCeiling: Long,
    val terminal: TerminalView,
    val clipboardHelper: ClipboardHelper,
    val selectingState: MutableValue<Boolean>,
    val pointerPositionState: MutableValue<PackedOffset>,
    val magnifierPositionState: MutableValue<PackedOffset>,
    val handleDragState: MutableValue<Boolean>,
    val keyInputState: MutableValue<((Any?) -> Unit)?>,
    val scrollingState: MutableValue<Boolean>,
    val zoomingState: MutableValue<Boolean>,
    val zoomOriginState: MutableValue<Long>,
    val minZoomState: MutableValue<Float>,
    val maxZoomState: MutableValue<Float>,
    val zoomScaleState: MutableValue<Float>,
    val zoomOffsetState: MutableValue<PackedOffset>,
    val fontSizeState: MutableValue<FontSize>,
    val fontSizeChangedState: MutableValue<((FontSize) -> Unit)?>,
    val openLinkState: MutableValue<(String) -> Unit>,
    val focusOnTapState: MutableValue<Boolean>,
    val showKeyboardState: MutableValue<Boolean>,
    val keyboardState: MutableValue<ImeController?>,
    val onTapState: MutableValue<() -> Unit>
) {

    // Handles exactly one gesture per call and returns once it is classified and finished. Every
    // path that starts an auto-scroll job cancels it in a finally block, so the job never outlives
    // the gesture.
    suspend operator fun invoke(scope: DensityDelegate) {
        // All pixel-to-cell conversions below divide x by cellWidth and y by cellHeight.
        val cellWidth = zoomBaseFraction
        val cellHeight = cellFraction
        // The mode holder is also given to the long-press coroutine, so a mode the coroutine sets
        // is visible to the loop below.
        val gestureMode = ResultHolder()
        gestureMode.value = SelectionMode.Undetermined
        val down = scope.awaitFirstDown(requireUnconsumed = true)
        val downTime = down.uptimeMillis
        val downPosition = down.position
        // Touch input gets edge snapping in clampOffset and, on lift, the selection range recorded
        // in history for the lift time.
        val isTouch = isTouchPointer(down.type)
        val history = SelectionHistory()
        // scope.size() packs the width into the high 32 bits and the height into the low 32 bits
        // as integers. A 1080 by 1920 view gives width 1080 and height 1920.
        val snap = EdgeSnap(
            (scope.size() shr 32).toInt(),
            (scope.size() and 0xFFFFFFFFL).toInt(),
            density.toPx(EdgeSnapThreshold),
            density.toPx(EdgeSnapMargin)
        )
        // The event loops write this ref and the auto-scroll job and its updater read it, so they
        // always see the latest pointer position.
        val pointerPosition = Ref.LongRef()
        pointerPosition.value = downPosition
        val autoScrolled = Ref.BooleanRef()
        // onAutoScroll holds the updater that the auto-scroll job calls. autoScrollJob holds the
        // running job so that startAutoScroll launches at most one.
        val onAutoScroll = ResultHolder()
        val autoScrollJob = ResultHolder()
        (resultHolder.value as Job?)?.cancel()

        // A press is a double tap when it falls within the timeout of the last recorded tap and
        // lies closer than zoomMinFraction pixels to it. For example, with a last tap at 1000 ms,
        // a 300 ms timeout and a press at 1200 ms, 200 < 300 passes the time test.
        val isDoubleTap = downTime - dispatcher.lastTapTime < timing.doubleTapTimeoutMillis() &&
            PackedOffset.distance(PackedOffset.difference(downPosition, dispatcher.lastTapPosition)) < zoomMinFraction
        if (isDoubleTap) {
            gestureMode.value = SelectionMode.Selection
            // The column and row are taken from the clamped position, which for touch may be
            // snapped to an edge. For example, x = 95 with a cell width of 10 gives column 9.
            val position = clampOffset(snap, terminalScreen, zoomBaseFraction, cellFraction, down.position, isTouch)
            val column = (offsetX(position) / cellWidth).toInt().coerceIn(0, terminalScreen.snapshot().columns - 1)
            val row = (offsetY(position) / cellHeight).toInt().coerceIn(0, terminalScreen.snapshot().rows - 1)
            // cellColumn turns the visual cell into the column that the selection controller works
            // in.
            val charColumn = glyphPaint.cellColumn(terminalScreen, row, column, cellWidth)
            selectionController.start(
                row, charColumn, terminalScreen.snapshot().columns, WordSelectionKind,
                terminalScreen.snapshot(), terminalScreen.scrollOffset()
            )
            // Recording the first range at the press time lets a lift restore a range from
            // history.
            selectionController.range()?.let { history.record(it, downTime) }
            feedbackSource.perform(0)
            selectingState.value = true
            pointerPositionState.value = PackedOffset(downPosition)
            magnifierPositionState.value = PackedOffset(position)
            // The updater is stored before the job starts, so the first auto-scroll tick can
            // already extend the word selection.
            onAutoScroll.value = WordSelectionUpdater(
                selectionController, pointerPosition, zoomBaseFraction, terminalScreen, cellFraction,
                glyphPaint, isTouch, snap, history, pointerPositionState, magnifierPositionState
            )
            startAutoScroll(
                autoScrollJob, coroutineScope, pointerPosition, scope, density, terminalScreen,
                autoScrolled, onAutoScroll
            )
            // Zeroing the last tap time makes the next press compare against time zero instead of
            // this tap.
            dispatcher.lastTapTime = 0L
        }

        // Handles can be grabbed only when no double tap started a selection and a finished
        // selection exists, that is, a kind is set and it is not active.
        if (gestureMode.value == SelectionMode.Undetermined &&
            selectionController.kind() != NoSelectionKind && !selectionController.isActive()
        ) {
            val range = selectionController.range()
            if (range != null) {
                val start = range.startPosition()
                val end = range.endPosition()
                // Absolute rows become screen rows by subtracting the absolute row of screen row
                // 0. For example, start row 120 with first row 100 gives screen row 20.
                val firstRow = terminalScreen.absoluteRow(0)
                val startScreenRow = start.first - firstRow
                val endScreenRow = end.first - firstRow
                // Rows outside the screen are moved far away so their handles cannot be hit.
                val startShownRow =
                    if (startScreenRow >= 0 && startScreenRow < terminalScreen.snapshot().rows) startScreenRow else -10000
                // This is a var because it is replaced by the end column when only the end handle
                // was hit.
                var handleColumn =
                    if (startScreenRow >= 0 && startScreenRow < terminalScreen.snapshot().rows) {
                        glyphPaint.visualColumn(terminalScreen, startScreenRow, start.second, cellWidth)
                    } else {
                        0
                    }
                val endShownRow =
                    if (endScreenRow >= 0 && endScreenRow < terminalScreen.snapshot().rows) endScreenRow else -10000
                val endColumn =
                    if (endScreenRow >= 0 && endScreenRow < terminalScreen.snapshot().rows) {
                        glyphPaint.visualColumn(terminalScreen, endScreenRow, end.second, cellWidth)
                    } else {
                        0
                    }
                // The hit test works in screen rows and visual columns, not in absolute selection
                // coordinates.
                val visibleRange = SelectionRange(startShownRow, handleColumn, endShownRow, endColumn)
                // Line selections use their own handle touch size.
                val handleSize = if (selectionController.kind() == LineSelectionKind) {
                    density.toPx(LineHandleTouchSize)
                } else {
                    density.toPx(HandleTouchSize)
                }
                // The result pair is (start handle hit, end handle hit).
                val hit = hitTestHandles(
                    down.position, visibleRange, zoomBaseFraction, cellFraction, handleSize,
                    selectionController.kind(), (scope.size() shr 32).toInt(),
                    density.toPx(HandleHitWidth), density.toPx(HandleHitHeight)
                )
                val startHit = hit.first
                val endHit = hit.second
                // A handle drag runs to completion and returns here, so the long-press, scroll and
                // zoom paths below never run for this gesture.
                if (startHit || endHit) {
                    gestureMode.value = SelectionMode.HandleDrag
                    handleDragState.value = true
                    selectionController.setRange(SelectionRange(start.first, start.second, end.first, end.second))
                    // When both handles are hit, the start handle wins, because handleColumn keeps
                    // the start column and draggingStart is set to startHit.
                    if (!startHit) {
                        handleColumn = endColumn
                    }
                    // The handle offset is the vector from the finger to the handle cell's center,
                    // so the handle keeps that offset while dragged. For example, handle column 5,
                    // cell width 10 and a press at x 48 give 55 - 48 = 7. Line handles get no
                    // horizontal offset.
                    val handleX = if (selectionController.kind() == LineSelectionKind) {
                        0.0f
                    } else {
                        (handleColumn + 0.5f) * cellWidth - offsetX(downPosition)
                    }
                    val handleY = ((if (startHit) startShownRow else endShownRow) + 0.5f) * cellHeight -
                        offsetY(downPosition)
                    val handleOffset = packOffset(handleX, handleY)
                    val dragHistory = SelectionHistory()
                    selectionController.range()?.let { dragHistory.record(it, downTime) }
                    selectingState.value = true
                    pointerPositionState.value = PackedOffset(downPosition)
                    val handle = handlePosition(
                        isTouch, down, handleOffset, scope, density, snap, terminalScreen,
                        zoomBaseFraction, cellFraction, down.position
                    )
                    magnifierPositionState.value = PackedOffset(handle)
                    // This is a ref because computeDragOffset flips it when the dragged handle
                    // crosses the other one.
                    val draggingStart = Ref.BooleanRef()
                    draggingStart.value = startHit
                    onAutoScroll.value = HandleDragUpdater(
                        pointerPosition, zoomBaseFraction, terminalScreen, cellFraction, selectionController,
                        draggingStart, glyphPaint, isTouch, down, handleOffset, scope, density, dragHistory,
                        pointerPositionState, magnifierPositionState, snap
                    )
                    startAutoScroll(
                        autoScrollJob, coroutineScope, pointerPosition, scope, density, terminalScreen,
                        autoScrolled, onAutoScroll
                    )

                    // Only the original pointer is followed. The loop ends when that pointer lifts
                    // or is missing from an event, and each handled change is consumed.
                    var lastTime = downTime
                    try {
                        while (true) {
                            val event = scope.awaitPointerEvent(PointerPass.Main)
                            val change = event.changes.firstOrNull { it.id == down.id } ?: break
                            lastTime = change.uptimeMillis
                            if (!change.pressed) {
                                break
                            }
                            pointerPosition.value = change.position
                            computeDragOffset(
                                zoomBaseFraction, terminalScreen, cellFraction, selectionController, draggingStart,
                                glyphPaint, isTouch, down, handleOffset, scope, density, dragHistory,
                                pointerPositionState, magnifierPositionState, snap, change.position, lastTime
                            )
                            change.consume()
                        }
                    } finally {
                        handleDragState.value = false
                        (autoScrollJob.value as Job?)?.cancel()
                    }
                    // For touch without auto-scroll, the range is replaced by the one history
                    // returns for the lift time. A null result leaves the current range.
                    if (isTouch && !autoScrolled.value) {
                        dragHistory.at(lastTime)?.let { selectionController.setRange(it) }
                    }
                    val columns = terminalScreen.snapshot().columns
                    val snapshot = terminalScreen.snapshot()
                    terminalScreen.scrollOffset()
                    // The range is clamped to the current screen's columns and snapshot before
                    // selection mode ends.
                    selectionController.clamp(columns, snapshot)
                    selectingState.value = false
                    return
                }
            }
        }

        // The long-press coroutine reads gestureEnded, which this gesture sets in its finally
        // block, and writes longPressed, which stops the move test below from choosing scroll or
        // page.
        val longPressed = Ref.BooleanRef()
        val gestureEnded = Ref.BooleanRef()
        // The long-press coroutine starts only when no double tap already chose selection mode. It
        // is cancelled once a scroll or page mode is chosen and when the gesture ends.
        val longPressJob: Job? = if (gestureMode.value == SelectionMode.Undetermined) {
            coroutineScope.launch(
                block = LongPressSelection(
                    timing, gestureMode, selectionController, gestureEnded, longPressed, down,
                    zoomBaseFraction, terminalScreen, cellFraction, glyphPaint, feedbackSource, onAutoScroll,
                    isTouch, snap, history, selectingState, pointerPositionState, magnifierPositionState,
                    pointerPosition, autoScrollJob, coroutineScope, scope, density, autoScrolled
                )
            )
        } else {
            null
        }
        // Seeding the tracker with the press sample lets the fling velocity include the first
        // movement.
        val tracker = FlingTracker()
        val downId = down.id
        tracker.samples.add(downTime, downPosition)
        // A second finger within 40 ms of the first one starts a pinch zoom.
        val zoomWindowEnd = downTime + 40L
        // Vertical swipes starting in the left third of the screen send page keys instead of scrolling.
        val pageGestureAllowed = keyInputState.value != null &&
            offsetX(downPosition) <= (scope.size() shr 32).toInt() / 3.0f &&
            selectionController.kind() == NoSelectionKind
        var secondPointer: PointerChange? = null
        // Once any event shows two pressed pointers, this stays false for the gesture and blocks
        // page mode and page keys.
        var singlePointer = true
        var consumedElsewhere = false
        // dragTotal is the packed sum of every position delta since the press.
        var dragTotal = 0L
        // scrollBase holds the scroll pixel value that a drag of zero maps to. pageRemainder holds
        // page-swipe travel not yet turned into key presses. wheelLines counts the wheel lines
        // already sent on the alternate screen.
        var scrollBase = 0.0f
        var pageRemainder = 0.0f
        var wheelLines = 0
        var lastTime = downTime
        try {
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                val changes = event.changes
                // If the original pointer is missing from the event, the first change stands in
                // for position and timing.
                val downChange = changes.firstOrNull { it.id == downId }
                val change = downChange ?: changes.first()
                // A change consumed by another handler hands the gesture over. The loop stops, and
                // after the finally block the selecting state and the tap memory are reset.
                if (changes.any { it.isConsumed() }) {
                    consumedElsewhere = true
                    break
                }
                val changeTime = change.uptimeMillis
                val position = change.position
                // In selection mode, the gesture ends as soon as the original pointer lifts or
                // disappears, even if other pointers are still down.
                if (gestureMode.value == SelectionMode.Selection && (downChange == null || !downChange.pressed)) {
                    lastTime = changeTime
                    break
                }
                pointerPosition.value = position
                tracker.addChange(change)
                val delta = change.positionDelta()
                dragTotal = PackedOffset.sum(dragTotal, delta)
                if (changes.count { it.pressed } > 1) {
                    singlePointer = false
                }
                // A second pressed pointer inside the zoom window turns the gesture into a pinch
                // zoom, which is handled after the loop.
                if (gestureMode.value == SelectionMode.Undetermined &&
                    change.uptimeMillis <= zoomWindowEnd && changes.size > 1
                ) {
                    secondPointer = changes.firstOrNull { it.id != downId && it.pressed }
                    if (secondPointer != null) {
                        lastTime = changeTime
                        break
                    }
                }

                // scrollStart keeps the previous base unless this event is the one that picks the
                // mode.
                var scrollStart = scrollBase
                // The mode is picked once, on the first event after the zoom window where the
                // total drag exceeds the threshold and no long press fired. For example, a drag of
                // (3, -30) is mostly vertical, so it becomes Page when page gestures are allowed
                // and otherwise Scroll.
                if (gestureMode.value == SelectionMode.Undetermined && !longPressed.value &&
                    change.uptimeMillis > zoomWindowEnd && PackedOffset.distance(dragTotal) > zoomMinFraction
                ) {
                    longPressJob?.cancel()
                    val mode = if (pageGestureAllowed && singlePointer && keyInputState.value != null &&
                        abs(offsetY(dragTotal)) > abs(offsetX(dragTotal))
                    ) {
                        SelectionMode.Page
                    } else {
                        SelectionMode.Scroll
                    }
                    gestureMode.value = mode
                    scrollingState.value = mode == SelectionMode.Scroll
                    if (gestureMode.value == SelectionMode.Page) {
                        // Seeding the remainder with -dragTotal.y + delta.y means the Page branch,
                        // after subtracting this event's delta.y, counts the whole drag so far.
                        // For example, dragTotal.y = -30 and delta.y = -10 give 20, and the travel
                        // becomes 30.
                        pageRemainder = -offsetY(dragTotal) + offsetY(delta)
                    }
                    // Subtracting the drag so far makes the scroll target equal the current scroll
                    // value on this event, so scrolling starts without a jump.
                    scrollStart = (feedbackHandler.value() as Number).toFloat() - offsetY(dragTotal)
                }

                var remainder = pageRemainder
                when (gestureMode.value as SelectionMode) {
                    SelectionMode.Scroll -> {
                        val snapshot = terminalScreen.snapshot()
                        // On the alternate screen, a drag sends wheel events at the pointer's cell
                        // instead of scrolling scrollback. For example, with cellHeight 20,
                        // dragTotal.y = 70 and wheelLines = 0, three up events are sent and
                        // wheelLines becomes 3. At most eight events are sent per pointer event.
                        if (snapshot.altScreen) {
                            val lines = (offsetY(dragTotal) / cellHeight).toInt() - wheelLines
                            if (lines != 0) {
                                val up = lines > 0
                                val count = min(abs(lines), 8)
                                val column = (offsetX(position) / cellWidth).toInt().coerceIn(0, snapshot.columns - 1)
                                val row = (offsetY(position) / cellHeight).toInt().coerceIn(0, snapshot.rows - 1)
                                repeat(count) {
                                    terminal.scrollWheel(row, column, up)
                                }
                                wheelLines += lines
                            }
                        } else if (!snapshot.mouseTracking) {
                            val maxScroll = snapshot.scrollback.size * cellHeight
                            val target = (scrollStart + offsetY(dragTotal)).coerceIn(0.0f, maxScroll)
                            (resultHolder.value as Job?)?.cancel()
                            resultHolder.value = coroutineScope.launch(block = ScrollAnimation(feedbackHandler, target))
                            terminalScreen.scrollBy((target / cellHeight).toInt() - terminalScreen.scrollOffset())
                        }
                    }
                    // Each full five-row page of travel sends one key event, and the sign of the
                    // travel chooses the key. toInt truncates toward zero, so with a page height
                    // of 100, a travel of 250 sends 2 and keeps 50, and a travel of -130 sends 1
                    // and keeps -30.
                    SelectionMode.Page -> if (singlePointer) {
                        val travel = pageRemainder - offsetY(delta)
                        val pageHeight = 5.0f * cellHeight
                        val pages = (travel / pageHeight).toInt()
                        repeat(abs(pages)) {
                            keyInputState.value?.invoke(pageKeyEvent(if (pages > 0) 14 else 13))
                        }
                        remainder = travel - pages * pageHeight
                    }
                    // This mode is reached through a double tap or the long-press coroutine. Only
                    // the end of an active selection follows the pointer.
                    SelectionMode.Selection -> if (selectionController.isActive() && change.pressed) {
                        extendSelection(
                            zoomBaseFraction, terminalScreen, cellFraction, selectionController, glyphPaint,
                            isTouch, snap, history, pointerPositionState, magnifierPositionState,
                            change.position, change.uptimeMillis
                        )
                    }
                    else -> {}
                }
                scrollBase = scrollStart
                pageRemainder = remainder
                lastTime = changeTime
                // When no pointer is pressed, the loop ends and that final change is left
                // unconsumed.
                if (!changes.any { it.pressed }) {
                    break
                }
                change.consume()
            }
        } finally {
            // gestureEnded is set before the long-press job is cancelled, so the coroutine can see
            // the gesture is over even if it is already past a cancellation point.
            gestureEnded.value = true
            longPressJob?.cancel()
            scrollingState.value = false
            (autoScrollJob.value as Job?)?.cancel()
        }

        if (consumedElsewhere) {
            selectingState.value = false
            dispatcher.lastTapTime = 0L
            return
        }

        // The pinch center is stored as a fraction of the view size. For example, a center x of
        // 540 in a 1080-wide view gives 0.5.
        val second = secondPointer
        if (second != null) {
            longPressJob?.cancel()
            gestureMode.value = SelectionMode.Zoom
            zoomingState.value = true
            val centerX = (offsetX(second.position) + offsetX(down.position)) / 2.0f
            val centerY = (offsetY(second.position) + offsetY(down.position)) / 2.0f
            zoomOriginState.value = zoomOrigin(
                centerX / (scope.size() shr 32).toInt(),
                centerY / (scope.size() and 0xFFFFFFFFL).toInt()
            )
            // Only events with two or more changes change the scale and pan. The loop exits when
            // no pointer is pressed.
            while (true) {
                val event = scope.awaitPointerEvent()
                if (!event.changes.any { it.pressed }) {
                    break
                }
                if (event.changes.size > 1) {
                    val zoom = eventZoom(event)
                    val pan = eventPan(event)
                    // The scale bounds are the tighter of the configured limits and the font
                    // limits relative to the base font. For example, a minimum font of 8 over a
                    // base of 16 gives 0.5, which overrides a minimum zoom of 0.25.
                    val minScale = max(minZoomState.value, FontSize.value(zoomMin) / FontSize.value(zoomBase))
                    val maxScale = min(maxZoomState.value, FontSize.value(zoomCeiling) / FontSize.value(zoomBase))
                    val scale = (zoomScaleState.value * zoom).coerceIn(minScale, maxScale)
                    zoomOffsetState.value = PackedOffset(PackedOffset.sum(zoomOffsetState.value.packed, pan))
                    zoomScaleState.value = scale
                    event.changes.forEach { it.consume() }
                }
            }
            // The visual scale and pan are reset after the pinch. The font size and its callback
            // change only when the computed size differs from the base.
            val newFontSize = scaledFontSize(zoomBase, zoomScaleState.value, zoomMin, zoomCeiling)
            zoomingState.value = false
            zoomScaleState.value = 1.0f
            zoomOffsetState.value = PackedOffset(0L)
            if (!FontSize.same(newFontSize, zoomBase)) {
                fontSizeState.value = FontSize(newFontSize)
                fontSizeChangedState.value?.invoke(FontSize(newFontSize))
            }
            return
        }

        // A gesture that is still Undetermined is a tap. The tap time and position are recorded
        // even when the tap only clears a selection.
        when (gestureMode.value as SelectionMode) {
            SelectionMode.Undetermined -> {
                if (selectionController.kind() != NoSelectionKind) {
                    selectionController.clear()
                } else {
                    // The tapped cell is taken from the raw press position without edge snapping,
                    // then clamped to the screen.
                    val column = (offsetX(down.position) / cellWidth).toInt()
                        .coerceIn(0, terminalScreen.snapshot().columns - 1)
                    val row = (offsetY(down.position) / cellHeight).toInt()
                        .coerceIn(0, terminalScreen.snapshot().rows - 1)
                    val link = terminalScreen.linkAt(
                        row, glyphPaint.cellColumn(terminalScreen, row, column, cellWidth), terminal.linkPattern
                    )
                    if (link != null) {
                        openLinkState.value.invoke(link)
                    } else {
                        if (focusOnTapState.value) {
                            clipboardHelper.requestFocus()
                            if (showKeyboardState.value) {
                                val keyboard = keyboardState.value
                                if (keyboard != null && keyboard.available) {
                                    keyboard.requested = true
                                    keyboard.apply()
                                }
                            }
                        }
                        onTapState.value.invoke()
                    }
                }
                dispatcher.lastTapTime = down.uptimeMillis
                dispatcher.lastTapPosition = down.position
            }
            // A fling is started only where drag scrolling moved scrollback: not on the alternate
            // screen and not with mouse tracking. Float.MAX_VALUE for both axes leaves the
            // velocity effectively uncapped.
            SelectionMode.Scroll -> {
                val snapshot = terminalScreen.snapshot()
                if (!snapshot.altScreen && !snapshot.mouseTracking) {
                    val velocity = tracker.calculateVelocity(velocityOf(Float.MAX_VALUE, Float.MAX_VALUE))
                    (resultHolder.value as Job?)?.cancel()
                    resultHolder.value = coroutineScope.launch(
                        block = FlingScroll(feedbackHandler, velocity, density, cellFraction, terminalScreen)
                    )
                }
            }
            // Selection mode ends on lift. An active selection gets the history range for touch
            // input without auto-scroll, then is finished.
            SelectionMode.Selection -> {
                selectingState.value = false
                if (selectionController.isActive()) {
                    if (isTouch && !autoScrolled.value) {
                        history.at(lastTime)?.let { selectionController.setRange(it) }
                    }
                    selectionController.finish()
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * A packed offset stores the raw float bits of x in the high 32 bits and of y in the low
         * 32 bits.
         */
        private fun offsetX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        private fun offsetY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

        /**
         * The mask on y is needed because toLong sign-extends a negative y's bits, which would
         * overwrite the x half.
         */
        private fun packOffset(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        /**
         * Moves the dragged handle to the cell under the handle position and keeps the other end
         * fixed as the anchor. When the handles cross, it swaps roles and flips draggingStart.
         * Here selX and initialOffset serve as cell width and height. Each move clamps the range,
         * records it in history and updates the pointer and magnifier states.
         */
        fun computeDragOffset(
            selX: Float,
            glyphRun: TerminalScreen,
            initialOffset: Float,
            drag: SelectionController,
            draggingStart: Ref.BooleanRef,
            glyphPaint: GlyphAwarePaint,
            isTouch: Boolean,
            down: PointerChange,
            handleOffset: Long,
            scope: DensityDelegate,
            density: Density,
            history: SelectionHistory,
            pointerPositionState: MutableValue<PackedOffset>,
            magnifierPositionState: MutableValue<PackedOffset>,
            snap: EdgeSnap,
            pointerPosition: Long,
            time: Long
        ) {
            val handle = handlePosition(
                isTouch, down, handleOffset, scope, density, snap, glyphRun, selX, initialOffset, pointerPosition
            )
            val column = (offsetX(handle) / selX).toInt().coerceIn(0, glyphRun.snapshot().columns - 1)
            val row = (offsetY(handle) / initialOffset).toInt().coerceIn(0, glyphRun.snapshot().rows - 1)
            val range = drag.range()
            if (range != null) {
                var startRow = range.startRow
                var startColumn = range.startColumn
                var endRow = range.endRow
                var endColumn = range.endColumn
                val movingStart = draggingStart.value
                val absoluteRow = glyphRun.absoluteRow(row)
                // Line selections ignore the column: a dragged start takes column 0 and a dragged
                // end takes the last column.
                val charColumn = if (drag.kind() == LineSelectionKind) {
                    if (draggingStart.value) 0 else glyphRun.snapshot().columns - 1
                } else {
                    glyphPaint.cellColumn(glyphRun, row, column, selX)
                }
                val anchorRow: Int
                val anchorColumn: Int
                if (movingStart) {
                    startRow = absoluteRow
                    startColumn = charColumn
                    anchorRow = endRow
                    anchorColumn = endColumn
                } else {
                    endRow = absoluteRow
                    endColumn = charColumn
                    anchorRow = startRow
                    anchorColumn = startColumn
                }
                // keepsOrder is true when the moved point stays on its side of the anchor in
                // row-then-column order. For example, dragging the end from start (12,5) to (10,3)
                // fails it, so the new start is (10,3), the new end is (12,5), and the start is
                // now the dragged handle.
                val keepsOrder = if (movingStart) {
                    absoluteRow <= anchorRow && (absoluteRow != anchorRow || charColumn <= anchorColumn)
                } else {
                    absoluteRow >= anchorRow && (absoluteRow != anchorRow || charColumn >= anchorColumn)
                }
                // When the dragged handle passes the other one, the handles swap roles.
                val next = if (keepsOrder) {
                    HandleSelection(startRow, startColumn, endRow, endColumn, movingStart)
                } else if (!movingStart) {
                    HandleSelection(absoluteRow, charColumn, anchorRow, anchorColumn, true)
                } else {
                    HandleSelection(anchorRow, anchorColumn, absoluteRow, charColumn, false)
                }
                draggingStart.value = next.draggingStart
                // The start is written first and the end second, each on the range as it stands
                // after the previous write.
                drag.range()?.let {
                    drag.setRange(it.copy(startRow = next.startRow, startColumn = next.startColumn))
                }
                drag.range()?.let {
                    drag.setRange(it.copy(endRow = next.endRow, endColumn = next.endColumn))
                }
                val columns = glyphRun.snapshot().columns
                val snapshot = glyphRun.snapshot()
                glyphRun.scrollOffset()
                drag.clamp(columns, snapshot)
                drag.range()?.let { history.record(it, time) }
            }
            pointerPositionState.value = PackedOffset(pointerPosition)
            magnifierPositionState.value = PackedOffset(handle)
        }

        /**
         * For touch, the handle position comes from blending the pointer, the press position and
         * the handle position at press time, using the edge threshold and the host bounds on each
         * axis. For other pointers, it is the pointer plus the fixed handle offset. Edge snapping
         * is turned off for the final clamp.
         */
        fun handlePosition(
            isTouch: Boolean,
            down: PointerChange,
            handleOffset: Long,
            scope: DensityDelegate,
            density: Density,
            snap: EdgeSnap,
            screen: TerminalScreen,
            cellWidth: Float,
            cellHeight: Float,
            pointerPosition: Long
        ): Long {
            val target: Long
            if (isTouch) {
                val downPosition = down.position
                val downHandle = PackedOffset.sum(downPosition, handleOffset)
                val bounds = scope.host.bounds
                val threshold = density.toPx(EdgeSnapThreshold)
                val x = blendHandleCoordinate(
                    threshold, offsetX(pointerPosition), offsetX(downPosition), offsetX(downHandle),
                    (bounds shr 32).toInt()
                )
                val y = blendHandleCoordinate(
                    threshold, offsetY(pointerPosition), offsetY(downPosition), offsetY(downHandle),
                    (bounds and 0xFFFFFFFFL).toInt()
                )
                target = packOffset(x, y)
            } else {
                target = PackedOffset.sum(pointerPosition, handleOffset)
            }
            return clampOffset(snap, screen, cellWidth, cellHeight, target, false)
        }

        /**
         * Only the end of an active selection follows the pointer, and the start stays where the
         * selection began. The range is clamped and recorded whether or not it changed.
         */
        fun extendSelection(
            cellWidth: Float,
            screen: TerminalScreen,
            cellHeight: Float,
            controller: SelectionController,
            glyphPaint: GlyphAwarePaint,
            isTouch: Boolean,
            snap: EdgeSnap,
            history: SelectionHistory,
            pointerPositionState: MutableValue<PackedOffset>,
            magnifierPositionState: MutableValue<PackedOffset>,
            pointerPosition: Long,
            time: Long
        ) {
            val position = clampOffset(snap, screen, cellWidth, cellHeight, pointerPosition, isTouch)
            val column = (offsetX(position) / cellWidth).toInt().coerceIn(0, screen.snapshot().columns - 1)
            val row = (offsetY(position) / cellHeight).toInt().coerceIn(0, screen.snapshot().rows - 1)
            val absoluteRow = screen.absoluteRow(row)
            val charColumn = glyphPaint.cellColumn(screen, row, column, cellWidth)
            if (controller.isActive()) {
                controller.range()?.let {
                    controller.setRange(it.copy(endRow = absoluteRow, endColumn = charColumn))
                }
            }
            val columns = screen.snapshot().columns
            val snapshot = screen.snapshot()
            screen.scrollOffset()
            controller.clamp(columns, snapshot)
            controller.range()?.let { history.record(it, time) }
            pointerPositionState.value = PackedOffset(pointerPosition)
            magnifierPositionState.value = PackedOffset(position)
        }

        /**
         * The names are used by position: offset is the cell width, selectedCellCount is the cell
         * height, and the last flag turns on edge snapping. Once an axis reaches an edge, its snap
         * flag stays set for the rest of this EdgeSnap's use. lastPosition keeps the previous
         * position for the next edge test.
         */
        fun clampOffset(
            shapedGlyphCache: EdgeSnap,
            terminalLayout: TerminalScreen,
            offset: Float,
            selectedCellCount: Float,
            packed: Long,
            isEndHandle: Boolean
        ): Long {
            var position = packed
            if (isEndHandle) {
                val margin = shapedGlyphCache.margin
                val threshold = shapedGlyphCache.threshold
                val height = shapedGlyphCache.height.toFloat()
                val width = shapedGlyphCache.width.toFloat()
                val snapX = shapedGlyphCache.snapX
                shapedGlyphCache.snapX = snapX || EdgeSnap.reachesEdge(
                    shapedGlyphCache, offsetX(position),
                    shapedGlyphCache.lastPosition?.let { offsetX(it.packed) }, width
                )
                shapedGlyphCache.snapY = shapedGlyphCache.snapY || EdgeSnap.reachesEdge(
                    shapedGlyphCache, offsetY(position),
                    shapedGlyphCache.lastPosition?.let { offsetY(it.packed) }, height
                )
                shapedGlyphCache.lastPosition = PackedOffset(position)
                val x = if (shapedGlyphCache.snapX) {
                    snapToEdge(offsetX(position), width, threshold, margin)
                } else {
                    offsetX(position)
                }
                val y = if (shapedGlyphCache.snapY) {
                    snapToEdge(offsetY(position), height, threshold, margin)
                } else {
                    offsetY(position)
                }
                position = packOffset(x, y)
            }
            val snapshot = terminalLayout.snapshot()
            // Subtracting at most half a pixel keeps the coordinate below the last cell's far
            // edge. For example, 80 columns with a width of 10 give a maximum of 799.5, which maps
            // to column 79. With no columns the maximum is zero.
            val maxX = (snapshot.columns * offset - min(0.5f, offset / 2.0f)).coerceAtLeast(0.0f)
            val maxY = (snapshot.rows * selectedCellCount - min(0.5f, selectedCellCount / 2.0f)).coerceAtLeast(0.0f)
            return packOffset(offsetX(position).coerceIn(0.0f, maxX), offsetY(position).coerceIn(0.0f, maxY))
        }

        /**
         * Each gesture has its own holder, so a second call while a job is stored does nothing and
         * a gesture runs at most one auto-scroll job.
         */
        fun startAutoScroll(
            autoScrollJob: ResultHolder,
            coroutineScope: CoroutineScope,
            pointerPosition: Ref.LongRef,
            scope: DensityDelegate,
            density: Density,
            screen: TerminalScreen,
            autoScrolled: Ref.BooleanRef,
            onAutoScroll: ResultHolder
        ) {
            if (autoScrollJob.value != null) {
                return
            }
            autoScrollJob.value = coroutineScope.launch(
                block = EdgeAutoScroll(pointerPosition, scope, density, screen, autoScrolled, onAutoScroll)
            )
        }
    }
}
