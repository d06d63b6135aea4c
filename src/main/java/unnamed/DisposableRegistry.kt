/*
 * A lock-guarded registry whose entries field is a map of keyed tasks, a set of runners or,
 * through the second constructor, a StateHolder. Each method casts entries to the form it expects,
 * so only the methods matching how the instance was built can be used. In the map form, tasks
 * register until drain closes the registry, after which register runs a task at once. The set form
 * is shut by cancelAll, which closes the registry, stops each runner and then awaits each one
 * going idle.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class DisposableRegistry {
    @JvmField
    var closed: Boolean = false

    @JvmField
    val lock: Any

    @JvmField
    val entries: Any

    /**
     * Type 2 builds the map form; any other value builds the set form.
     */
    constructor(type: Byte) {
        when (type.toInt()) {
            2 -> {
                this.lock = Any()
                this.entries = LinkedHashMap<Any?, Function0<Any?>>()
            }

            else -> {
                this.lock = Any()
                this.entries = LinkedHashSet<Any>()
            }
        }
    }

    /**
     * Here lock and entries hold the given objects instead of a new lock and collection; isActive
     * reads entries in this form.
     */
    constructor(changes: SparseArray, event: StateHolder) {
        this.lock = changes
        this.entries = event
    }

    /**
     * Returns the activeHover flag of the first pointer whose event id matches id, or false if
     * none matches.
     */
    fun isActive(id: Long): Boolean {
        var found: PointerInputEventData? = null
        val pointers =
            (entries as StateHolder).primary as ArrayList<*>
        val iterator: Iterator<*> =
            pointers.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next() as PointerInputEventData
            if (DelegatableNodeUtils.isSameId(
                    data.eventId,
                    id
                )
            ) {
                found = data
                break
            }
        }

        return if (found == null) {
            false
        } else {
            found.activeHover
        }
    }

    /**
     * Returns true when the registry is open, even if putIfAbsent kept an earlier task for the
     * key. If the registry is closed it returns false and runs the task outside the lock.
     */
    fun register(key: Any?, task: Function0<Any?>): Boolean {
        val tmp = lock
        return synchronized(tmp) {
            val added = !closed
            if (added) {
                (entries as LinkedHashMap<Any?, Function0<Any?>>).putIfAbsent(key, task)
            }

            added
        }.also {
            if (!it) {
                task.run()
            }
        }
    }

    /**
     * Closes the registry and returns its tasks in insertion order, emptying the map; a second
     * call returns null, so each task is handed out at most once.
     */
    fun drain(): List<*>? {
        return synchronized(lock) {
            if (closed) {
                return null
            }

            closed = true
            val map = entries as LinkedHashMap<*, *>
            val list = ListUtils.toList(map.values)
            map.clear()
            list
        }
    }

    /**
     * Closing and taking the snapshot happen under the lock, while stopping and awaiting run
     * outside it. Every runner is stopped before the first awaitIdle, and the frame saves the
     * iterator so a resume continues with the next runner.
     */
    fun cancelAll(continuation: Continuation<Any?>): Any? {
        // A set high bit in the label marks a frame that is being resumed
        val frame: CancelAllContinuation =
            if (continuation is CancelAllContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                // Clearing the bit restores the real label; any other continuation gets a new
                // frame that wraps it.
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                CancelAllContinuation(this, continuation)
            }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val iterator: Iterator<*>
        when (frame.label) {
            0 -> {
                Results.throwOnFailure(result)
                val target = synchronized(lock) {
                    closed = true
                    ListUtils.toList(entries as LinkedHashSet<*>)
                }

                val it: Iterator<*> =
                    target.iterator()
                while (it.hasNext()) {
                    (it.next() as TaskRunner2).stop()
                }

                iterator = target.iterator()
            }

            1 -> {
                iterator = frame.iterator
                Results.throwOnFailure(result)
            }

            else -> {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (iterator.hasNext()) {
            val runner = iterator.next() as TaskRunner2
            frame.iterator = iterator
            frame.label = 1
            if (runner.awaitIdle(frame) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Removes and returns the task for key, or null if there is none; a removed task is no longer
     * returned by drain.
     */
    fun unregister(key: Any): Function0<Any?>? {
        return synchronized(lock) {
            (entries as LinkedHashMap<Any?, Function0<Any?>>).remove(key)
        }
    }

    fun isOpen(): Boolean {
        return synchronized(lock) { !closed }
    }
}
