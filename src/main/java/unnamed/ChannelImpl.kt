package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * Either a queue-backed call runner (built from a scope) or a message channel
 * with a lifecycle state that forwards its work to a parent runner.
 */
class ChannelImpl {
	// Call queue of a runner, parent runner of a message channel.
	val link: Any?

	val handler: Any

	// Permit semaphore of a runner, send mutex of a message channel.
	val gate: Any

	// Failure of a runner, lifecycle state of a message channel.
	@Volatile var state: Serializable? = null

	// Worker job of a runner, message worker of a message channel.
	val worker: Any

	constructor(scope: CoroutineScope, context: CoroutineContext) {
		// With 64 calls queued, send suspends until the worker takes one.
		link = Channel<QueuedCall>(64)
		handler = RequestBuffer()
		gate = Semaphore(8)
		worker =
			scope.launch(context + OwnerElement(this)) {
				for (call in link as Channel<QueuedCall>) {
					call.execute()
				}
			}
	}

	constructor(initialState: ChannelState, parent: ChannelImpl?, listener: () -> Boolean) {
		link = parent
		handler = listener
		require(initialState == ChannelState.OPENING || initialState == ChannelState.OPEN) {
			"A channel must be created while opening or already open"
		}
		gate = Mutex()
		state = initialState
		// The lifecycle starts in the state the channel was created in.
		worker = WorkerFactory.create { it.state = initialState }
	}

	fun transition(host: ChannelHost, newState: ChannelState) {
		// The state changes only when the host runs the posted action, so isActive can still see
		// the old state until then.
		host.post { state = newState }
	}

	/**
	 * A null state counts as active.
	 */
	fun isActive(): Boolean = (state as ChannelState?) !in listOf(ChannelState.CLOSE_SENT, ChannelState.CLOSED)

	fun isOpen(): Boolean = isActive()

	suspend fun sendAndAwait(message: ChannelStateBase): Boolean {
		// Without a parent, delivery runs in the caller's scope instead of the parent's queue.
		val parent = link as ChannelImpl?
		if (parent == null) {
			return coroutineScope { deliver(this@ChannelImpl, message) }
		}
		return parent.execute(onCancel = { }) { deliver(this@ChannelImpl, message) }
	}

	suspend fun <T> execute(
		exclusive: Boolean = true,
		onCancel: () -> Unit = {},
		block: suspend () -> T,
	): T {
		(state as Throwable?)?.let { throw it }
		val context = coroutineContext
		// Calls made from the runner's own worker run directly to avoid deadlock.
		if (context[OwnerElement]?.owner === this) {
			return block()
		}
		if (!exclusive) {
			// Non-exclusive calls take no permit and run collected actions only by handing them to
			// an enclosing collector.
			return enqueue(context, onCancel, block, this, exclusive)
		}
		// At most 8 exclusive calls hold a permit at once; the rest wait here before queuing.
		return (gate as Semaphore).withPermit {
			enqueue(context, onCancel, block, this, exclusive)
		}
	}

	companion object {
		/** [deliver] under the name the continuation calls. */
		@JvmStatic
		suspend fun awaitProcessed(channel: ChannelImpl, message: ChannelStateBase): Boolean = deliver(channel, message)

		suspend fun deliver(channel: ChannelImpl, message: ChannelStateBase): Boolean =
			(channel.gate as Mutex).withLock {
				WorkerDispatch.offer(channel.worker as MessageWorker, message) == DeliveryResult.PROCESSED
			}

		@Suppress("UNCHECKED_CAST")
		private suspend fun <T> enqueue(
			context: CoroutineContext,
			onCancel: () -> Unit,
			block: suspend () -> T,
			runner: ChannelImpl,
			runActions: Boolean,
		): T {
			val call = QueuedCall(context[Job], onCancel, block)
			(runner.link as Channel<QueuedCall>).send(call)
			val outcome = call.result.await() as CallOutcome
			val value = outcome.value
			val actions = outcome.actions as DeferredActions
			val outer = context[DeferredActions]
			// Hand collected actions to an enclosing collector, or run them here.
			if (outer != null) {
				for (action in actions.actions) {
					outer.actions.add(action)
				}
			} else if (runActions) {
				actions.runAll()
			}
			return value as T
		}
	}

	// ---- the runner's calls under the names the connection uses ----

	/** The failure that stopped this runner, if one did. */
	val failure: Throwable? get() = state as? Throwable

	val closeCause: Throwable? get() = state as? Throwable

	suspend fun <T> sendWithDefaults(block: suspend () -> T): T = execute(block = block)

	/** Runs [block] on this runner if [gate] allows commands when its turn comes. */
	suspend fun <T> runWhen(gate: () -> Boolean, block: suspend () -> T, flags: Int = 0): T = execute {
		check(gate()) { "Command is not valid in the current SSH state" }
		block()
	}

	suspend fun <T> enqueue(gate: () -> Boolean, block: suspend () -> T): T = runWhen(gate, block)

	suspend fun <T> enqueue(block: suspend () -> T): T = execute(block = block)
}
