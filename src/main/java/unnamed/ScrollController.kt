/*
 * Queues pointer movement as ScrollDelta values in the bounds channel. settle then merges pending
 * deltas, feeds their packed positions to the per-axis velocity trackers, runs a drag and sends
 * the resulting velocity. shouldFling fills the channel and settle drains it, so deltas queued
 * between calls are merged into the next settle.
 */
package unnamed

class ScrollController(
	scrollLogic: ScrollLogic,
	sink: EventSink,
	config: InputConfig
) : ViewStateProvider(scrollLogic, sink, config) {

	var channel: TaskHandle? = null
	val bounds = Channels.create(Int.MAX_VALUE)

	companion object {
		@JvmStatic
		fun combineSegments(
			events: EventChannel
		) : ScrollDelta? {
			// Folds every delta drained from the channel with merge, so a, b, c becomes
			// a.merge(b).merge(c); the result is null when nothing is pending.
			val drain = ChannelDrain(events, 1)
			var ym: ScrollDelta? = null
			val lc = Objects2.iterate(DrainSequence(drain, null))
			while (lc.hasNext()) {
				var v = lc.next() as ScrollDelta
				if (ym != null) {
					v = ym.merge(v)
				}
				ym = v
			}
			return ym
		}
	}

	suspend fun settle(
		logic: ScrollLogic,
		first: ScrollDelta
	) {
		val tracker = velocityTracker
		var delta = first

		val time = first.time
		val offset = first.offset
		// The offset packs x in the high and y in the low 32 bits.
		(tracker.xTracker as AxisVelocityTracker).addPoint(Float.fromBits((offset shr 32).toInt()), time)
		(tracker.yTracker as AxisVelocityTracker).addPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)

		// Pending deltas are both recorded in the trackers and merged into delta before the drag
		// starts.
		val ym = combineSegments(bounds)
		if (ym != null) {
			val pendingTime = ym.time
			val pendingOffset = ym.offset
			(tracker.xTracker as AxisVelocityTracker).addPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
			(tracker.yTracker as AxisVelocityTracker).addPoint(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
			delta = delta.merge(ym)
		}

		drag(DragBlock(this, logic, delta, null, 15))

		// Passing Float.MAX_VALUE as the limit leaves the velocity effectively unbounded before
		// both axes are packed together.
		val b2 = CoroutineBuilders.packFloats(
			(tracker.xTracker as AxisVelocityTracker).velocity(Float.MAX_VALUE),
			(tracker.yTracker as AxisVelocityTracker).velocity(Float.MAX_VALUE)
		)

		output.send(VelocityEvent(b2))
	}

	fun shouldFling(
		event: PointerEvent
	) : Boolean {
		// Offers each historical point and then the current position. Points whose reversed offset
		// converts to zero are skipped, except for the release event.
		val change = CollectionUtils.lastOrNull(event.changes) as PointerChange?
		var sent = false

		if (change != null) {
			val list = change.historical()
			var i1 = 0
			while (i1 < list.size) {
				val point = list[i1] as HistoricalChange
				// Flips the sign of both packed coordinates.
				val offset = point.position xor -0x7fffffff80000000L
				if (scrollLogic.toFloat(scrollLogic.reverse(offset)) != 0f) {
					// sent becomes true when any offer does not return SendFailure and stays true
					// after that.
					sent = bounds.offer(ScrollDelta(offset, point.uptime, false)) !is SendFailure || sent
				}
				i1++
			}
			val offset = change.position xor -0x7fffffff80000000L
			val isRelease = event.type == 12
			if (scrollLogic.toFloat(scrollLogic.reverse(offset)) != 0f || isRelease) {
				sent = bounds.offer(ScrollDelta(offset, change.uptime, isRelease)) !is SendFailure || sent
			}
		}
		// Also returns true while active, even if nothing was queued.
		return sent || active
	}
}
