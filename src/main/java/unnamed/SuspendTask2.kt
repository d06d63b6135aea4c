/*
 * Runs one of many small coroutine bodies from a single SuspendLambda class, chosen by stateIndex:
 * selector teardown, windowed channel writes, SFTP stat, rename, preview and upload planning,
 * port-forward cleanup, tsnet controller steps, flow sharing, UI animation and text-selection
 * updates. A caller holding a template instance calls invoke. invoke asks create for a fresh copy
 * carrying arg3, selected arg fields and the lambda's receiver, then runs invokeSuspend on that
 * copy with a Unit result. invokeSuspend switches on stateIndex, either inline or through a
 * private helper. Each body reads its inputs from the arg fields, parks anything it needs later in
 * arg0 to arg2, sets started and makes one suspending call at a time. When the copy is resumed,
 * started steers the body past the setup and into the code after that call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import java.nio.channels.spi.AbstractSelector
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import website.sung.mangossh.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingCommand

// Coroutine body shared by several suspend lambdas: stateIndex picks the lambda,
// started marks a call that resumes after a suspension.
class SuspendTask2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts false on every fresh copy from create. Each body sets it to true just before its
     * suspending call, so the next invokeSuspend on the same instance takes the resume branch
     * instead of repeating the setup.
     */
    @JvmField var started: Boolean = false
    /**
     * Fixed for the life of the instance. create passes it through unchanged, except that any
     * value above 27 becomes 28, which invokeSuspend handles in its final else branch.
     */
    @JvmField val stateIndex: Byte
    /**
     * arg0 to arg2 hold the captured values or the lambda's receiver, and several bodies reuse
     * them to keep locals across a suspension. Some bodies set one to null before suspending,
     * which releases that reference for as long as the coroutine waits.
     */
    @JvmField var arg0: Any? = null
    @JvmField var arg1: Any? = null
    @JvmField var arg2: Any? = null
    /**
     * Unlike the other three slots, arg3 is assigned only by the constructors and is never
     * overwritten. create therefore copies it into every new instance as the captured value.
     */
    @JvmField val arg3: Any?

    constructor(
            first: Any?,
            second: Any?,
            third: Any?,
            fourth: Any?,
            completion: Continuation<Any?>?,
            index: Byte) : super(2, completion) {
        stateIndex = index
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
    }

    /**
     * This constructor leaves arg0 and arg1 null. create uses it for indexes 5, 9, 21 and 26 and
     * then stores the lambda's receiver in arg1.
     */
    constructor(
            third: Any?,
            fourth: Any?,
            completion: Continuation<Any?>?,
            index: Byte) : super(2, completion) {
        stateIndex = index
        arg2 = third
        arg3 = fourth
    }

    /**
     * This constructor leaves arg0 null. create uses it for the indexes whose receiver goes into
     * arg0, and assigns that receiver right after construction.
     */
    constructor(
            second: Any?,
            third: Any?,
            fourth: Any?,
            completion: Continuation<Any?>?,
            index: Byte) : super(2, completion) {
        stateIndex = index
        arg1 = second
        arg2 = third
        arg3 = fourth
    }

    /**
     * This constructor sets only arg3. Index 0 leaves the other slots null, and index 8 then
     * stores the receiver in arg2.
     */
    constructor(
            fourth: Any?,
            completion: Continuation<Any?>?,
            index: Byte) : super(2, completion) {
        stateIndex = index
        arg3 = fourth
    }

    /**
     * Body for index 26. On a fresh start it passes a JobRelayTask built from arg3 and the
     * deferred in arg2, together with the scope in arg1, to i32.w, then awaits the deferred.
     */
    private fun awaitThenCancel(result: Any?): Any? {
        val deferred = arg2 as CompletableDeferred<Any?>
        val resuming = started
        val job: Job
        if (resuming) {
            if (!resuming) {
                x5.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // The Job was parked in arg0 before the await, so the resume path can still cancel it.
            job = arg0 as Job
            xc0.G(result)
        } else {
            xc0.G(result)
            val scope = arg1 as CoroutineScope
            job = i32.w(scope, null, null, JobRelayTask(arg3, deferred, null, 1.toByte()), 3)
            // The scope is not needed after the Job is obtained, so the reference is dropped
            // before the coroutine may wait.
            arg1 = null
            arg0 = job
            started = true
            // The await result itself is not used. Both the direct path and the resumed path fall
            // through to the cancel below, so the Job is cancelled once the deferred has been
            // awaited.
            if (SuspendCalls.await(deferred, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        job.cancel(null)
        return Unit
    }

    /**
     * Body for index 27. It performs an SFTP rename and reports the outcome as a Result value
     * instead of throwing, so the caller inspects success or failure.
     */
    private fun renameCatching(result: Any?): Any? {
        val resuming = started
        var failure: Throwable? = null
        if (resuming) {
            if (!resuming) {
                x5.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                xc0.G(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            xc0.G(result)
            val location = arg1 as SftpLocation?
            val from = arg2 as String?
            val to = arg3 as String?
            try {
                // A null location throws at the non-null assertion. That throw is inside the try,
                // so it becomes a failed Result like any error from rename.
                val client = location!!.client
                val host = location.host
                arg0 = null
                started = true
                if (client.rename(host, from, to, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Example: if rename completes, the returned Result wraps Unit. If rename throws
        // IOException e, whether directly or when the resume result is checked, the Result wraps
        // Result.Failure(e). CancellationException is captured the same way.
        val outcome: Any = if (failure == null) Unit else Result.Failure(failure)
        return Result<Any?>(outcome)
    }

    /**
     * Body for index 21. It reads the attributes of the path in arg3 through the session in arg1
     * and maps them to an entry type with SftpClient.typeOf.
     */
    private fun readEntryType(result: Any?): Any? {
        var value = result
        val resuming = started
        if (resuming) {
            if (!resuming) {
                x5.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            xc0.G(value)
        } else {
            xc0.G(value)
            val session = arg1 as SftpSession
            val client = arg2 as SftpClient?
            val path = arg3 as String?
            arg1 = null
            arg0 = client
            started = true
            val attributes = session.readAttributes(path, this)
            if (attributes == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            value = attributes
        }
        // The attributes are cast to a non-null FileAttributes, whether they came back directly or
        // through a resume, so a null value fails here rather than in typeOf.
        val attributes = value as FileAttributes
        return SftpClient.typeOf(attributes)
    }

    /**
     * Body for index 22. It forwards the id in arg2, the spec in arg3 and the event callback in
     * arg0 to PortForwardManager.run, and returns Unit once that call completes.
     */
    private fun runForward(result: Any?): Any? {
        // The callback is read before arg0 is cleared below, so clearing the field does not affect
        // the value passed to run.
        val onEvent = arg0 as Function1<Any?, Any?>?
        val resuming = started
        if (resuming) {
            if (!resuming) {
                x5.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            xc0.G(result)
        } else {
            xc0.G(result)
            val manager = arg1 as PortForwardManager
            val id = arg2 as String?
            val spec = arg3 as ForwardSpec?
            arg0 = null
            started = true
            if (manager.run(id, spec, onEvent, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Body for index 23. It runs a forward session under a per-key lock, records a final state for
     * the id, and then removes everything the id owns. The cleanup also runs when recording the
     * state throws.
     */
    private fun runForwardSession(result: Any?): Any? {
        val spec = arg3 as ForwardSpec?
        val lockKey = (arg1 as ForwardTarget).key
        val id = arg2 as String?
        val manager = arg0 as PortForwardManager
        val resuming = started
        if (resuming) {
            if (!resuming) {
                x5.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            // On a fresh start the incoming result is checked outside the try blocks. On a resume
            // it is checked inside them, so anything raised for the lock call's outcome reaches
            // the same catch clauses as a direct throw.
            xc0.G(result)
        }
        try {
            try {
                if (resuming) {
                    xc0.G(result)
                } else {
                    // ForwardSessionTask runs while the lock for lockKey is held, so two sessions
                    // with the same target key do not run this block at the same time.
                    val locks = manager.locks as KeyedMutex
                    val task = ForwardSessionTask(spec, manager, id, null)
                    started = true
                    if (locks.withLock(lockKey, task, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only when the locked task completed without throwing. The id is then
                // marked with IdleStateUpdate(2).
                manager.updateState(id, IdleStateUpdate(2.toByte()))
            } catch (e: CancellationException) {
                // Cancellation is recorded as a stopped state and is not rethrown here. Execution
                // continues to the cleanup below.
                manager.updateState(id, StoppedStateUpdate(spec, 1.toByte()))
            } catch (e: Exception) {
                // Only Exception subclasses are recorded as failures with the spec and cause.
                // Other throwables, and anything thrown by updateState, go to the outer catch.
                manager.updateState(id, FailedStateUpdate(spec, e, 19.toByte()))
            }
        } catch (e: Throwable) {
            // Drop every job, entry and state owned by this id before rethrowing.
            val jobs = manager.jobs as ConcurrentHashMap<Any?, Any?>
            // Matching entries are collected first and removed in a second loop, so the map is not
            // changed while it is being iterated.
            val matching = ArrayList<Any?>()
            for (entry in jobs.entries) {
                if (nn.k((entry.value as OwnedJob).ownerId, id)) {
                    matching.add(entry)
                }
            }
            var index = 0
            val size = matching.size
            while (index < size) {
                val entry = matching[index] as Map.Entry<*, *>
                index++
                val key = entry.key as String
                val owned = entry.value as OwnedJob
                jobs.remove(key)
                owned.job.cancel(null)
            }
            val active = manager.active as MutableStateFlow<Any?>
            // This is a compare-and-set loop. If another writer replaces the list between the read
            // and the compareAndSet, the filtered copy is rebuilt from the new value, so their
            // change is not lost.
            do {
                val current = active.getValue()
                val remaining = ArrayList<Any?>()
                for (item in current as List<*>) {
                    if (!nn.k((item as ForwardEntry).ownerId, id)) {
                        remaining.add(item)
                    }
                }
            } while (!active.compareAndSet(current, remaining))
            (manager.states as ConcurrentHashMap<Any?, Any?>).remove(id)
            (manager.ports as PortRegistry).release(lockKey)
            // The cleanup has already run, so the caller receives the original throwable after the
            // jobs, the list entries, the state and the port for this id are gone.
            throw e
        }
        // Drop every job, entry and state owned by this id.
        val jobs = manager.jobs as ConcurrentHashMap<Any?, Any?>
        // This is the normal exit path and runs the same cleanup. Every return from this body that
        // passes the inner catches removes the id's jobs, entries, state and port.
        val matching = ArrayList<Any?>()
        for (entry in jobs.entries) {
            if (nn.k((entry.value as OwnedJob).ownerId, id)) {
                matching.add(entry)
            }
        }
        var index = 0
        val size = matching.size
        while (index < size) {
            val entry = matching[index] as Map.Entry<*, *>
            index++
            val key = entry.key as String
            val owned = entry.value as OwnedJob
            jobs.remove(key)
            owned.job.cancel(null)
        }
        val active = manager.active as MutableStateFlow<Any?>
        do {
            val current = active.getValue()
            val remaining = ArrayList<Any?>()
            for (item in current as List<*>) {
                if (!nn.k((item as ForwardEntry).ownerId, id)) {
                    remaining.add(item)
                }
            }
        } while (!active.compareAndSet(current, remaining))
        (manager.states as ConcurrentHashMap<Any?, Any?>).remove(id)
        (manager.ports as PortRegistry).release(lockKey)
        return Unit
    }

    /**
     * Body for index 24. A UiDispatchTask built from all four args is passed, with
     * Dispatchers.Main.immediate, to i32.J. The body returns Unit once that call finishes.
     */
    private fun dispatchOnMain(result: Any?): Any? {
        val resuming = started
        if (resuming) {
            if (!resuming) {
                x5.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            xc0.G(result)
        } else {
            xc0.G(result)
            val scope = arg0 as CoroutineScope?
            val dispatcher = Dispatchers.Main.immediate
            val task = UiDispatchTask(arg1, arg2, scope, arg3, null, 2.toByte())
            started = true
            if (i32.J(dispatcher, task, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Body for index 25. It may compute a suggested selection range for the current text and, if
     * one comes back, writes a new selection for the selectable with the id in idRef into the
     * registrar and the manager.
     */
    private fun applySuggestedSelection(result: Any?): Any? {
        var value = result
        val rangeRef = arg2 as Ref.ObjectRef<Any?>
        val textRef = arg1 as Ref.ObjectRef<Any?>
        val idRef = arg3 as Ref.LongRef
        val manager = arg0 as ra3
        val registrar = manager.f
        val resuming = started
        val range: ek4?
        if (resuming) {
            if (!resuming) {
                x5.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            xc0.G(value)
            range = value as ek4?
        } else {
            xc0.G(value)
            val behaviors = manager.z
            // Without manager.z there is nothing to ask, so range stays null and the body returns
            // Unit without touching any selection.
            if (behaviors == null) {
                range = null
            } else {
                val text = textRef.element as CharSequence
                val current = (rangeRef.element as ek4).a
                // started is set even on the branch that makes no call. That branch never
                // suspends, so the flag is not read again for this instance.
                started = true
                val impl = behaviors as fn2
                // A suggestion is requested only when the text is non-empty and ek4.c(current) is
                // false. Otherwise value becomes null and no selection is applied.
                if (text.length != 0 && !ek4.c(current)) {
                    val suggest = en2(current, null, impl, text)
                    value = i32.J(impl.a, DispatchedTask(impl, suggest, null, 4.toByte()), this)
                } else {
                    value = null
                }
                if (value == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                range = value as ek4?
            }
        }
        val unitValue = Unit
        // Nothing is applied when no range came back, or when ek4.a(packed, rangeRef.element)
        // returns true.
        if (range != null) {
            val packed = range.a
            if (!ek4.a(packed, rangeRef.element)) {
                // The selection is written only if the selectable registered under the id still
                // returns the very same text object (identity, not equality). A text that has
                // changed since the request is left alone.
                val selectable = registrar.c.e(idRef.element) as k82?
                if (selectable != null && selectable.e() === textRef.element) {
                    val layout = selectable.c.a() as xj4?
                    if (layout != null) {
                        // The suggested range packs start in the high and end in the low 32 bits.
                        val start = (packed shr 32).toInt()
                        val startAnchor = o93(tc0.C(layout, start), start, idRef.element)
                        // Example: packed 0x0000000300000007 gives start 3 from the high word and
                        // end 7 from this mask.
                        val end = (packed and 0xffffffffL).toInt()
                        val id = idRef.element
                        val selection = p93(startAnchor, o93(tc0.C(layout, end), end, id), false)
                        // The map passed to registrar.k holds just this one id-to-selection entry.
                        // manager.w is cleared afterwards.
                        val map = w82()
                        map.i(id, selection)
                        registrar.k.setValue(map)
                        manager.i.h(selection)
                        manager.w = null
                    }
                }
            }
        }
        return unitValue
    }

    /**
     * Each call runs a new copy from create, never this instance, so one template can start any
     * number of independent coroutines.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unitValue = Unit
        return when (stateIndex.toInt()) {
            // For indexes 2 and 14, the value returned by the body is discarded and
            // COROUTINE_SUSPENDED is always returned to the caller.
            2, 14 -> {
                (create(receiver, completion as Continuation<Any?>) as SuspendTask2).invokeSuspend(Result.success(unitValue))
                suspended
            }
            else -> (create(receiver, completion as Continuation<Any?>) as SuspendTask2).invokeSuspend(Result.success(unitValue))
        }
    }

    /**
     * Copies the captured fields into a new instance with started false. Depending on the index,
     * the receiver value is stored in arg0 (2, 4, 6, 7, 12, 15–18, 20, 22, 24, 27), in arg1 (5, 9,
     * 21, 26) or in arg2 (8). For the remaining indexes it is ignored.
     */
    override fun create(value: Any?, completionRef: Continuation<*>): Continuation<Unit> {
        val completion = completionRef as Continuation<Any?>
        val captured = arg3
        when (stateIndex.toInt()) {
            // Index 0 needs only the value in arg3. Its other slots start null and are filled
            // during the body.
            0 -> return SuspendTask2(captured, completion, 0.toByte())
            1 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 1.toByte())
            2 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 2.toByte())
                task.arg0 = value
                return task
            }
            3 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 3.toByte())
            4 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 4.toByte())
                task.arg0 = value
                return task
            }
            // The receiver lands in arg1 here because arg0 is used on resume to carry the event
            // ObjectRef.
            5 -> {
                val task = SuspendTask2(arg2, captured, completion, 5.toByte())
                task.arg1 = value
                return task
            }
            6 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 6.toByte())
                task.arg0 = value
                return task
            }
            7 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 7.toByte())
                task.arg0 = value
                return task
            }
            // Index 8 keeps its scope receiver in arg2, leaving arg0 and arg1 free for the mutex
            // and controller during the lock wait.
            8 -> {
                val task = SuspendTask2(captured, completion, 8.toByte())
                task.arg2 = value
                return task
            }
            9 -> {
                val task = SuspendTask2(arg2, captured, completion, 9.toByte())
                task.arg1 = value
                return task
            }
            10 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 10.toByte())
            11 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 11.toByte())
            12 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 12.toByte())
                task.arg0 = value
                return task
            }
            13 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 13.toByte())
            14 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 14.toByte())
            15 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 15.toByte())
                task.arg0 = value
                return task
            }
            16 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 16.toByte())
                task.arg0 = value
                return task
            }
            17 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 17.toByte())
                task.arg0 = value
                return task
            }
            18 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 18.toByte())
                task.arg0 = value
                return task
            }
            19 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 19.toByte())
            20 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 20.toByte())
                task.arg0 = value
                return task
            }
            21 -> {
                val task = SuspendTask2(arg2, captured, completion, 21.toByte())
                task.arg1 = value
                return task
            }
            22 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 22.toByte())
                task.arg0 = value
                return task
            }
            23 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 23.toByte())
            24 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 24.toByte())
                task.arg0 = value
                return task
            }
            25 -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 25.toByte())
            26 -> {
                val task = SuspendTask2(arg2, captured, completion, 26.toByte())
                task.arg1 = value
                return task
            }
            27 -> {
                val task = SuspendTask2(arg1, arg2, captured, completion, 27.toByte())
                task.arg0 = value
                return task
            }
            else -> return SuspendTask2(arg0, arg1, arg2, captured, completion, 28.toByte())
        }
    }

    /**
     * kResult.value is used raw. On a resume it holds either the resumed value or a
     * Result.Failure, and each body passes it to xc0.G before using it.
     */
    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val result: Any? = kResult.value
        val suspended = COROUTINE_SUSPENDED
        when (stateIndex.toInt()) {
            // Index 0 opens a selector through manager.f, lets manager.r run with the queue and
            // the selector, then tears everything down. Every teardown path ends by passing the
            // selector to ys1.K.
            0 -> {
                val resuming = started
                val manager: t4
                val selector: AbstractSelector
                val activeSelector: AbstractSelector
                var failure: Throwable? = null
                // On a fresh start a null selector ends the body with x5.s and a null return. The
                // steps after that are skipped.
                if (!resuming) {
                    xc0.G(result)
                    manager = arg3 as t4
                    val opened = manager.f.openSelector()
                    if (opened == null) {
                        x5.s("openSelector() = null")
                        return null
                    }
                    t4.d(manager, opened)
                    try {
                        val queue = manager.k
                        // The selector is stored twice, once as the selector to finish and once as
                        // the active one, and the manager is stored too, so the resume branch can
                        // rebuild all three locals.
                        arg0 = opened
                        arg2 = manager
                        arg1 = opened
                        started = true
                        if (manager.r(queue, opened, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                    activeSelector = opened
                    selector = opened
                } else {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    activeSelector = arg1 as AbstractSelector
                    manager = arg2 as t4
                    selector = arg0 as AbstractSelector
                    try {
                        xc0.G(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A failure from manager.r is not rethrown here. It is passed to t4.m along with
                // the active selector, and the normal teardown calls then still run.
                try {
                    if (failure != null) {
                        // If the failure path throws, the full teardown sequence with null
                        // arguments runs before the exception propagates.
                        try {
                            t4.b(manager)
                            manager.k.b()
                            t4.m(activeSelector, failure)
                        } catch (e: Throwable) {
                            t4.b(manager)
                            manager.k.b()
                            t4.d(manager, null)
                            t4.m(activeSelector, null)
                            throw e
                        }
                    }
                    t4.b(manager)
                    manager.k.b()
                    t4.d(manager, null)
                    t4.m(activeSelector, null)
                    // Every entry still queued in manager.k is handed to t4.f with a
                    // selector-closed exception until d() yields null. No queued entry is left
                    // without that exception.
                    while (true) {
                        val pending = manager.k.d() as e93? ?: break
                        t4.f(pending, y30("Failed to apply interest: selector closed"))
                    }
                } catch (e: Throwable) {
                    // The finally block passes the selector to ys1.K together with the exception,
                    // even though the exception is rethrown from this block.
                    try {
                        throw e
                    } finally {
                        ys1.K(selector, e)
                    }
                }
                ys1.K(selector, null)
                return Unit
            }
            // Index 1 sends at most one chunk of data, starting at offset, on a session channel
            // and charges the remote window for it. The caller keeps offset and chunk in shared
            // IntRefs.
            1 -> {
                val unitValue = Unit
                val offset = arg3 as Ref.IntRef
                val data = arg2 as ByteArray
                val channel = arg1 as SessionChannel
                val chunk = arg0 as Ref.IntRef
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                    // The window is charged only once the send has completed, whether it finished
                    // directly or after a resume. chunk.element carries the length across the
                    // suspension.
                    channel.remoteWindow.size -= chunk.element.toLong()
                } else {
                    xc0.G(result)
                    val window = channel.remoteWindow
                    val remaining = data.size - offset.element
                    val maxPacket = channel.remoteMaxPacket
                    // Send no more than the peer's window and packet size allow.
                    val length = Math.min(remaining.toLong(), Math.min(window.size, maxPacket.toLong())).toInt()
                    // offset is only read here. chunk.element reports how many bytes went out, and 0
                    // means none did.
                    chunk.element = length
                    // Example: data.size 10000, offset 2000, window 5000, maxPacket 32768.
                    // remaining is 8000, so length is 5000. The range 2000 until 7000 is sent,
                    // then the window drops to 0.
                    if (length != 0) {
                        val start = offset.element
                        val bytes = fl.n0(data, start, length + start)
                        val connection = channel.connection
                        val remoteId = channel.remoteId
                        started = true
                        if (connection.sendChannelData(remoteId, bytes, 0, bytes.size, this) == suspended) {
                            return suspended
                        }
                        // This is the direct path. The resume branch above applies the same
                        // subtraction, so the window is charged exactly once per chunk sent.
                        channel.remoteWindow.size -= chunk.element.toLong()
                    }
                }
                return unitValue
            }
            // Index 2 hands a PointerScopeTask built from all four args to kd0.r.
            2 -> {
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    val task = PointerScopeTask(arg0, arg1, arg2, arg3, null, 0.toByte())
                    started = true
                    if (kd0.r(task, this) == suspended) {
                        return suspended
                    }
                }
                // Reached after kd0.r returns without suspending or after a resume. invoke ignores
                // the null returned here for this index.
                x5.e()
                return null
            }
            // Index 3 moves the animatable in arg1 toward the target in arg0 with the spec held in
            // the state in arg2. When it finishes, it calls the listener in the state in arg3 with
            // animatable.d().
            3 -> {
                val target = arg0
                val animatable = arg1 as ve
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    // When nn.k reports that the target matches the current value, no animation
                    // runs and the listener is not called either.
                    if (nn.k(target, animatable.e.getValue())) {
                        return Unit
                    }
                    val specState: r54 = arg2 as q92
                    val spec = specState.getValue() as yf?
                    started = true
                    if (ve.a(animatable, target, spec, this, 12) == suspended) {
                        return suspended
                    }
                }
                // The listener is read from its state only after the animation, so a listener
                // replaced during the animation is the one that gets called.
                val listenerState: r54 = arg3 as q92
                val callback = listenerState.getValue() as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(animatable.d())
                }
                return Unit
            }
            // Index 4 runs the loader in arg1. A list result is published through the state in
            // arg2, and any failure raises the error flag in arg3.
            4 -> {
                val resuming = started
                var loaded: Any? = null
                var failure: Throwable? = null
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        xc0.G(result)
                        loaded = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    xc0.G(result)
                    val loader = arg1 as Function1<Any?, Any?>
                    try {
                        arg0 = null
                        started = true
                        // Any throwable from the loader is captured, cancellation included, so
                        // this body does not propagate loader errors.
                        loaded = loader.invoke(this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val outcome: Any? = if (failure == null) {
                    try {
                        loaded as List<*>?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result.Failure(failure)
                }
                val items = arg2 as q92
                // Example: the loader returns a list, so items receives it and failed is
                // untouched. The loader throws or returns a non-list, so items keeps its old value
                // and failed becomes true. A null result is a valid list value and is stored.
                if (outcome !is Result.Failure) {
                    items.setValue(outcome as List<*>?)
                }
                val failed = arg3 as q92
                if (Results.exceptionOrNull(outcome) != null) {
                    failed.setValue(true)
                }
                return Unit
            }
            // Index 5 processes events from a channel until one is zk0 or wk0. Each xk0 event is
            // handed to the handler, and each next event is received from the channel in arg3.
            5 -> {
                val eventRef = arg2 as Ref.ObjectRef<Any?>
                val resuming = started
                val handler: Function1<Any?, Any?>
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Before suspending, arg0 was set to the same ObjectRef as arg2, so the
                    // received value is stored where the loop reads it next.
                    val pendingRef = arg0 as Ref.ObjectRef<Any?>
                    handler = arg1 as Function1<Any?, Any?>
                    xc0.G(result)
                    pendingRef.element = result as al0?
                } else {
                    xc0.G(result)
                    handler = arg1 as Function1<Any?, Any?>
                }
                // The loop re-reads eventRef on each pass. An event that is neither a terminator
                // nor xk0 is skipped, and the next one is received.
                while (true) {
                    val event = eventRef.element
                    if (event is zk0 || event is wk0) {
                        return Unit
                    }
                    val start: xk0?
                    if (event is xk0) {
                        start = event
                    } else {
                        start = null
                    }
                    if (start != null) {
                        handler.h(start)
                    }
                    val channel = (arg3 as pl0).z
                    val next: al0?
                    if (channel != null) {
                        // The handler and the ref are saved in arg1 and arg0 before each receive,
                        // because a suspension could drop the locals.
                        arg1 = handler
                        arg0 = eventRef
                        started = true
                        val received = channel.u(this)
                        if (received == suspended) {
                            return suspended
                        }
                        next = received as al0?
                    } else {
                        next = null
                    }
                    eventRef.element = next
                }
            }
            // Index 6 invokes another SuspendTask2 from arg1 with a DragCallback as its receiver
            // and this coroutine as its completion. The inner lambda therefore runs as a fresh
            // copy through its own invoke and create.
            6 -> {
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    val inner = arg1 as SuspendTask2
                    val callback = DragCallback(arg0, arg2, arg3, 13.toByte())
                    started = true
                    if (inner.invoke(callback, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Index 7 takes the velocity from the zk0 event in arg2 and converts it for the scope
            // in arg0, then passes it to state.R.e.
            7 -> {
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    val scope = arg0 as CoroutineScope?
                    val state = arg1 as zl0
                    val onStopped = state.R
                    val velocity = (arg2 as zk0).a
                    // The velocity is multiplied by -1 when state.S is true and by 1 otherwise,
                    // before the axis is chosen.
                    val adjusted = ru4.f(if (state.S) -1.0f else 1.0f, velocity)
                    // An orientation of Vertical selects ru4.c. Any other value, including null,
                    // selects ru4.b.
                    val orientation = arg3 as zf2?
                    val speed = if (orientation == zf2.Vertical) ru4.c(adjusted) else ru4.b(adjusted)
                    started = true
                    if (onStopped.e(scope, speed, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Index 8 takes the controller's mutex and, if the controller is neither closed nor
            // running, refreshes its enrollment flag, node name and status.
            8 -> {
                val scope = arg2 as CoroutineScope?
                val resuming = started
                val mutex: Mutex
                val controller: TsnetController
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    controller = arg1 as TsnetController
                    mutex = arg0 as Mutex
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    // On a fresh start the controller comes from arg3. Both the mutex and the
                    // controller are parked in arg0 and arg1 so the resume branch has them after
                    // the lock wait.
                    controller = arg3 as TsnetController
                    mutex = controller.mutex
                    arg2 = scope
                    arg0 = mutex
                    arg1 = controller
                    started = true
                    if (SuspendCalls.lock(mutex, null, this) == suspended) {
                        return suspended
                    }
                }
                try {
                    val closed = controller.closed
                    val bridge = controller.bridge
                    // A closed or already running controller is left as it is. The mutex is still
                    // released below.
                    if (!closed) {
                        if (!(controller.state.getValue() as TsnetState).running) {
                            // Errors from the bridge are caught per call. One failing query does
                            // not stop the other query or the status update.
                            val enrolledResult: Any? = try {
                                bridge.isEnrolled()
                            } catch (e: Throwable) {
                                Result.Failure(e)
                            }
                            // Example: if isEnrolled throws, enrolled becomes false and the status
                            // becomes UNENROLLED. If it returns true, the status becomes
                            // READY_IDLE.
                            val enrolled = (if (enrolledResult is Result.Failure) false else enrolledResult) as Boolean
                            val nameResult: Any? = try {
                                bridge.nodeName()
                            } catch (e: Throwable) {
                                Result.Failure(e)
                            }
                            // If reading the node name fails, nodeName keeps its previous value.
                            if (nameResult !is Result.Failure) {
                                val name = nameResult as String?
                                val nodeName = controller.nodeName
                                nodeName.i(null, name)
                            }
                            controller.enrolled = enrolled
                            controller.initiallyEnrolled = enrolled
                            controller.setStatus(if (enrolled) TsnetStatus.READY_IDLE else TsnetStatus.UNENROLLED)
                        }
                    }
                } catch (e: Throwable) {
                    // The mutex is released on both the throwing and the normal exit, so an error
                    // in the refresh does not leave it held.
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            // Index 9 waits for whichever comes first, the deferred in arg3 or a watcher started
            // from the scope in arg1, and returns the value as a nullable TsnetState.
            9 -> {
                val resuming = started
                val watcher: dl1
                val awaited: Any?
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The watcher was parked in arg0 before the wait, so every resume path below
                    // can cancel it.
                    watcher = arg0 as Deferred<Any?>
                    try {
                        xc0.G(result)
                        awaited = result
                    } catch (e: Throwable) {
                        watcher.cancel(null)
                        throw e
                    }
                } else {
                    xc0.G(result)
                    val scope = arg1 as CoroutineScope?
                    watcher = i32.l(scope, null, StatusWatchTask(arg2, null, 3.toByte()), 3)
                    try {
                        val deferred: dl1 = arg3 as CompletableDeferred<Any?>
                        // Select over the deferred result and the watcher job.
                        val select = b93(g!!)
                        val awaitClause = deferred.U()
                        val onAwait = AwaitClauseTask(2, null, 4.toByte())
                        val awaitTarget = awaitClause.a
                        val register = al1.m
                        val process = bl1.m
                        select.f(z83(select, awaitTarget, register, process, null, onAwait), false)
                        val watchClause = watcher.U()
                        val onWatch = JoinClauseTask(2, null, 0.toByte())
                        val watchTarget = watchClause.a
                        select.f(z83(select, watchTarget, register, process, null, onWatch), false)
                        // The scope reference is dropped once the watcher exists. The watcher is
                        // kept for the cancel on every exit.
                        arg1 = null
                        arg0 = watcher
                        started = true
                        if (il.a.getObjectVolatile(select, b93.k) is z83) {
                            awaited = select.c(this)
                        } else {
                            awaited = select.d(this)
                        }
                        if (awaited == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        watcher.cancel(null)
                        throw e
                    }
                }
                // A value that is not a TsnetState fails this cast, and the watcher is cancelled
                // before the error propagates.
                val state: TsnetState?
                try {
                    state = awaited as TsnetState?
                } catch (e: Throwable) {
                    watcher.cancel(null)
                    throw e
                }
                // The watcher is cancelled on the normal path too, so it never outlives this body.
                watcher.cancel(null)
                return state
            }
            // Index 10 cancels a pending operation if there is one, shuts the controller down,
            // closes its bridge, and raises two BooleanRef flags that the creator can read.
            10 -> {
                val controller = arg2 as TsnetController
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    // The flag in arg1 is set only when a pending operation existed and was
                    // cancelled. If arg0 was null, it stays as it was.
                    xc0.G(result)
                    val pending = arg0 as PendingOperation?
                    if (pending != null) {
                        pending.cancel()
                        (arg1 as Ref.BooleanRef).element = true
                    }
                    started = true
                    if (controller.shutdown(this) == suspended) {
                        return suspended
                    }
                }
                // The bridge is closed, and the flag in arg3 is set, only after shutdown has
                // returned or resumed.
                controller.bridge.close()
                (arg3 as Ref.BooleanRef).element = true
                return Unit
            }
            // Index 11 passes the target in arg1 and the two strings in arg2 and arg3 to
            // controller.connect, and returns Unit when the call completes.
            11 -> {
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    val controller = arg0 as TsnetController
                    val target = arg1
                    val first = arg2 as String?
                    val second = arg3 as String?
                    started = true
                    if (controller.connect(target, first, second, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Index 12 applies one SharingCommand to the MutableStateFlow in arg2. The command's
            // ordinal picks the action, following the declaration order START, STOP,
            // STOP_AND_RESET_REPLAY_CACHE.
            12 -> {
                val shared = arg2 as MutableStateFlow<Any?>
                val command = arg0 as SharingCommand?
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    // A null command throws at the non-null assertion before any branch is chosen.
                    val ordinal = command!!.ordinal
                    // STOP, ordinal 1, does nothing. START collects the upstream flow into shared.
                    // STOP_AND_RESET_REPLAY_CACHE emits the initial value again. Any other ordinal
                    // goes to kq1.b().
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                kq1.b()
                                return null
                            }
                            // When the initial value is the very g05.t0 object, the reset cannot
                            // be done, so this body throws instead of emitting.
                            val initial = arg3
                            if (initial === g05.t0) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            shared.tryEmit(initial)
                        }
                    } else {
                        // The command reference is dropped before collecting, because collection
                        // can suspend for as long as the upstream keeps emitting.
                        val upstream = arg1 as Flow<Any?>
                        arg0 = null
                        started = true
                        if (SuspendCalls.collect(upstream, shared, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            // Index 13 sends one chunk on a ForwardedChannel, using the same window and packet
            // limits as the session channel body.
            13 -> {
                val unitValue = Unit
                val offset = arg3 as Ref.IntRef
                val data = arg2 as ByteArray
                val channel = arg1 as ForwardedChannel
                val chunk = arg0 as Ref.IntRef
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                    channel.remoteWindow.size -= chunk.element.toLong()
                } else {
                    xc0.G(result)
                    val window = channel.remoteWindow
                    // Example: a window.size of 0 gives length 0. Nothing is sent, the window
                    // stays unchanged, and chunk.element tells the caller that no bytes went out.
                    val remaining = data.size - offset.element
                    val maxPacket = channel.remoteMaxPacket
                    // Send no more than the peer's window and packet size allow.
                    val length = Math.min(remaining.toLong(), Math.min(window.size, maxPacket.toLong())).toInt()
                    // The length is written before the send, so both the direct path and the
                    // resume branch subtract the same amount.
                    chunk.element = length
                    if (length != 0) {
                        val start = offset.element
                        val bytes = fl.n0(data, start, length + start)
                        val connection = channel.connection
                        val remoteId = channel.remoteId
                        started = true
                        if (connection.sendChannelData(remoteId, bytes, 0, bytes.size, this) == suspended) {
                            return suspended
                        }
                        // This is the direct path. The resume branch subtracts the same amount
                        // instead.
                        channel.remoteWindow.size -= chunk.element.toLong()
                    }
                }
                return unitValue
            }
            // Index 14 starts collecting the model's events with a StateCollector, and invoke
            // always reports COROUTINE_SUSPENDED for it.
            14 -> {
                val resuming = started
                if (resuming) {
                    // Any resume throws whatever gp3.b builds from the result. This body never
                    // completes normally after a resume.
                    if (resuming) {
                        throw gp3.b(result)
                    }
                    x5.s("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    xc0.G(result)
                    val model = arg0 as SessionViewModel
                    val source = model.events
                    val collector = StateCollector(model, arg1, arg2, arg3, 3.toByte())
                    started = true
                    // The call's return value is ignored, and the body reports suspension
                    // regardless of it.
                    source.f.c(collector, this)
                    return suspended
                }
            }
            // Index 15 enrolls the tsnet controller with the auth key in arg1 and the hostname in
            // arg3. It posts a message if enrollment fails and wipes the key characters on every
            // path that reaches the end or throws after the cast.
            15 -> {
                val keyChars = arg1 as CharArray
                val unitValue = Unit
                val model = arg2 as SessionViewModel
                val resuming = started
                var failure: Throwable? = null
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        xc0.G(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    xc0.G(result)
                    // A failed hostname cast wipes the key before the error propagates, so the key
                    // array is not left filled.
                    val hostname = try {
                        arg3 as String?
                    } catch (e: Throwable) {
                        // The key array is overwritten with NUL characters from 0 to its length.
                        Arrays.fill(keyChars, 0, keyChars.size, '\u0000')
                        throw e
                    }
                    try {
                        val controller = model.tsnet
                        arg0 = null
                        started = true
                        if (controller.enrollWithAuthKey(keyChars, hostname, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Any failure from the enroll call is captured, cancellation included, and decides
                // only whether the failure message is posted.
                val outcome: Any = if (failure == null) unitValue else Result.Failure(failure)
                try {
                    // If posting the message throws, the key is wiped before the exception leaves
                    // this body.
                    if (Results.exceptionOrNull(outcome) != null) {
                        val messages = model.messages
                        val args = fl.E0(arrayOfNulls<Any>(0))
                        val message = ResourceText(R.string.embedded_tsnet_auth_key_failed, args)
                        messages.i(null, message)
                    }
                } catch (e: Throwable) {
                    Arrays.fill(keyChars, 0, keyChars.size, '\u0000')
                    throw e
                }
                // The auth key is wiped once it is no longer needed.
                Arrays.fill(keyChars, 0, keyChars.size, '\u0000')
                return unitValue
            }
            // Index 16 applies the remote OS in arg3 to the SFTP session shown in the browser
            // state in arg2. On success it records the OS and updates the browser state, and on
            // failure it posts an error message.
            16 -> {
                val os = arg3 as RemoteOs
                val browser = arg2 as BrowserState
                // The session id is read from the browser state captured at creation, not from the
                // model's current state.
                val sessionId = browser.sessionId
                val unitValue = Unit
                val model = arg1 as SessionViewModel
                val resuming = started
                var failure: Throwable? = null
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        xc0.G(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    xc0.G(result)
                    try {
                        val sftp = model.sftp
                        val resolved = os.resolve(browser.currentPath)
                        arg0 = null
                        started = true
                        // ApplyRemoteOsTask runs under the lock for this session id, so it does
                        // not overlap other locked work for the same session.
                        val applied = sftp.locks.withLock(sessionId, ApplyRemoteOsTask(sftp, sessionId, resolved, null), this)
                        if (applied == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The OS is recorded only after the locked task succeeded. A failure leaves
                // remoteOsBySession and the browser state unchanged.
                val outcome: Any = if (failure == null) unitValue else Result.Failure(failure)
                if (outcome !is Result.Failure) {
                    model.remoteOsBySession.put(sessionId, os)
                    val flow = model.browser
                    do {
                        // The copy with the new OS is made only while the current browser state
                        // still belongs to this session. The loop retries until flow.g accepts the
                        // value read in the same pass.
                        val current = flow.getValue()
                        var state = current as BrowserState?
                        if (nn.k(state?.sessionId, sessionId)) {
                            state = BrowserState.copy(state, null, null, null, false, false, null, null, null, null, null, null,
                                    os, 65535)
                        }
                    } while (!flow.g(current, state))
                }
                val error = Results.exceptionOrNull(outcome)
                if (error != null) {
                    // Cancellation is rethrown rather than shown to the user. Any other error
                    // becomes a message built by ErrorMessages.describe.
                    if (error is CancellationException) {
                        throw error
                    }
                    val messages = model.messages
                    val text = TextFactory.fromMessage(ErrorMessages.describe(error))
                    messages.i(null, text)
                }
                return unitValue
            }
            // Index 17 asks for the type of the entry in arg2 and opens it as a directory or as a
            // file.
            17 -> {
                val model = arg1 as SessionViewModel
                val path = (arg2 as RemoteEntry).path
                val resuming = started
                var loaded: Any? = null
                var failure: Throwable? = null
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        xc0.G(result)
                        loaded = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    xc0.G(result)
                    val browser = arg3 as BrowserState
                    try {
                        val sftp = model.sftp
                        val sessionId = browser.sessionId
                        arg0 = null
                        started = true
                        // SftpQueryTask runs through i32.J with qf0.h, and its result is treated
                        // as a nullable EntryType.
                        loaded = i32.J(qf0.h, SftpQueryTask(sftp, sessionId, path, null, 3.toByte()), this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val outcome: Any? = if (failure == null) {
                    try {
                        loaded as EntryType?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result.Failure(failure)
                }
                // Example: if the query throws or returns a non-EntryType, FILE is used, so
                // openFile is called. A null result is not DIRECTORY, so it also opens as a file.
                val fallback = EntryType.FILE
                if ((if (outcome is Result.Failure) fallback else outcome) as EntryType? == EntryType.DIRECTORY) {
                    model.openDirectory(path)
                } else {
                    model.openFile(path)
                }
                return Unit
            }
            // Index 18 loads a preview for the path in arg3 and writes it into the browser state,
            // unless the shown preview has moved to another path in the meantime.
            18 -> {
                val path = arg3 as String?
                val model = arg1 as SessionViewModel
                val sftp = model.sftp
                val resuming = started
                var loaded: Any? = null
                var failure: Throwable? = null
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        xc0.G(result)
                        loaded = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    xc0.G(result)
                    val browser = arg2 as BrowserState
                    try {
                        val sessionId = browser.sessionId
                        arg0 = null
                        started = true
                        // This runs the same query task as index 17 with mode 2 instead of 3, and
                        // the result is treated as PreviewContent.
                        loaded = i32.J(qf0.h, SftpQueryTask(sftp, sessionId, path, null, 2.toByte()), this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val outcome: Any? = if (failure == null) {
                    try {
                        loaded as PreviewContent?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    Result.Failure(failure)
                }
                // Cancellation is rethrown here, before any preview is built, so a cancelled load
                // leaves the browser state untouched.
                val error = Results.exceptionOrNull(outcome)
                if (error != null && error is CancellationException) {
                    throw error
                }
                val loadError = Results.exceptionOrNull(outcome)
                val preview: FilePreview
                // A successful load with null content still produces a preview, and its third
                // argument is true.
                if (loadError == null) {
                    val content = outcome as PreviewContent?
                    preview = FilePreview(path, content, content == null, null, 16)
                } else {
                    val text = TextFactory.fromMessage(ErrorMessages.describe(loadError))
                    preview = FilePreview(path, null, false, text, 12)
                }
                val flow = model.browser
                // The browser state is re-read on each retry. A state whose preview path no longer
                // equals this path is written back unchanged, so a newer preview is not
                // overwritten.
                while (true) {
                    val current = flow.getValue()
                    var state = current as BrowserState?
                    val shownPath = state?.preview?.path
                    if (nn.k(shownPath, path)) {
                        state = BrowserState.copy(state, null, null, null, false, false, null, preview, null, null, null, null, null,
                                130815)
                    }
                    if (flow.g(current, state)) {
                        return Unit
                    }
                }
            }
            // Index 19 runs the block in arg0, publishes its value in the AtomicReference in arg1,
            // and returns that value.
            19 -> {
                val resuming = started
                val value: Any?
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                    value = result
                } else {
                    xc0.G(result)
                    val block = arg0 as Function1<Any?, Any?>
                    started = true
                    value = block.invoke(this)
                    if (value == suspended) {
                        return suspended
                    }
                }
                // The completed value is stored before the flag is read. If the flag is true,
                // xc0.n receives a reference that already holds the result.
                val ref = arg1 as AtomicReference<Any?>
                val callbackReady = arg2 as AtomicBoolean
                val callback = arg3 as Function1<Any?, Any?>?
                ref.set(CompletedResult(value))
                // When callbackReady is false, only the reference is updated and xc0.n is not
                // called.
                if (callbackReady.get()) {
                    xc0.n(ref, callback)
                }
                return value
            }
            // Index 20 stats the target path and builds an UploadPlan from it. The plan records
            // the existing file's size and modification time, its permissions, owner and group,
            // and whether an atomic rename can be used.
            20 -> {
                val client = arg2 as SftpClient
                val path = arg1 as String?
                val session = arg0 as SftpSession
                val resuming = started
                var loaded: Any? = null
                var statusError: SftpStatusException? = null
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        xc0.G(result)
                        loaded = result
                    } catch (e: SftpStatusException) {
                        statusError = e
                    }
                } else {
                    xc0.G(result)
                    try {
                        arg0 = session
                        started = true
                        loaded = session.stat(path, this)
                        if (loaded == suspended) {
                            return suspended
                        }
                    } catch (e: SftpStatusException) {
                        statusError = e
                    }
                }
                // Only SftpStatusException is caught. Other errors from stat propagate out of this
                // body unchanged.
                val attributes: FileAttributes?
                if (statusError == null) {
                    attributes = loaded as FileAttributes?
                } else {
                    // Status codes 2 and 10 mean the path does not exist yet.
                    val status = statusError.status
                    // Example: status 2 or 10 gives null attributes and a plan with no existing
                    // file. Status 3 rethrows the exception.
                    if (status.toInt() != 2 && status.toInt() != 10) {
                        throw statusError
                    }
                    attributes = null
                }
                val existing: ExistingFile?
                if (attributes != null) {
                    // An existing path that is not a regular file stops the plan with a NOT_A_FILE
                    // path error.
                    if (SftpClient.typeOf(attributes) != EntryType.FILE) {
                        val reason = PathProblem.NOT_A_FILE
                        throw SftpPathException(reason)
                    }
                    val size = attributes.size
                    val modified = attributes.mtime
                    val modifiedMillis: Long?
                    if (modified != null) {
                        // mtime is multiplied by 1000 to give milliseconds, so 1000 becomes
                        // 1000000. A missing mtime stays null.
                        modifiedMillis = modified * 1000L
                    } else {
                        modifiedMillis = null
                    }
                    existing = ExistingFile(path, size, modifiedMillis)
                } else {
                    existing = null
                }
                val permissions = if (attributes != null) attributes.permissions else null
                // Atomic rename requires the server to advertise the extension named here with the
                // value "1", and the remote OS for the host profile in arg3 and this path must not
                // be WINDOWS.
                val atomicRename = nn.k(session.server.extensions.get("posix-rename@openssh.com"), "1")
                        && client.remoteOsFor(arg3 as HostProfile?, path) != RemoteOs.WINDOWS
                val uid: Int?
                val gid: Int?
                if (attributes != null) {
                    uid = attributes.uid
                    gid = attributes.gid
                } else {
                    uid = null
                    gid = null
                }
                // When the path did not exist, the existing file, permissions, uid and gid are all
                // null, and only the rename flag is computed.
                return UploadPlan(existing, permissions, atomicRename, uid, gid)
            }
            // Indexes 21 to 27 are handled by the private helpers above, each of which uses the
            // same started protocol.
            21 -> return readEntryType(result)
            22 -> return runForward(result)
            23 -> return runForwardSession(result)
            24 -> return dispatchOnMain(result)
            25 -> return applySuggestedSelection(result)
            26 -> return awaitThenCancel(result)
            27 -> return renameCatching(result)
            else -> {
                // Index 28, and therefore any index above 27, runs an SFTP transfer with the id,
                // request and listener taken from the arg fields.
                val resuming = started
                if (resuming) {
                    if (!resuming) {
                        x5.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    xc0.G(result)
                } else {
                    xc0.G(result)
                    val sftp = arg0 as SftpRepository
                    val id = arg1 as String?
                    val request = arg2 as TransferRequest?
                    val listener = arg3 as TransferListener?
                    started = true
                    // The transfer's result is ignored, and the body returns Unit once the call
                    // completes or resumes.
                    if (sftp.transfer(id, request, listener, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

}
