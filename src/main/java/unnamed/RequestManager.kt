/*
 * Keeps one Lease per request key in a map guarded by a single lock, and drives each lease through
 * a retrying coroutine. getOrStart creates the lease and launches runWithRetry, which waits for
 * the network, runs the operation, then suspends until cancelRequests completes the lease's task,
 * and then reconnects with backoff. remove and onFailed drop the lease from the map, and the two
 * state flows mirror the map's contents. Every listener update happens under the lock and only
 * while the map still holds that exact lease, so a removed or replaced lease stops reporting.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RequestManager(
    private val scope: CoroutineScope,
    private val networkState: StateFlow<NetworkInfo>,
    private val operation: RemoteBrowserSuspendLambda,
    private val listener: VaultActionRef,
    private val retryPolicy: ActionHandler,
    private val delay: RemoteBrowserSuspendLambda,
) {
    private val lock = Any()
    private val clock: (Long) -> Number = FontWeightAdjuster(15.toByte())
    /**
     * Keyed by request key in insertion order; every method decides whether a lease is still
     * current by comparing it with the entry held here.
     */
    private val jobs = java.util.LinkedHashMap<String, Lease>()

    private val hasActiveJobs = MutableStateFlow(false)
    val hasActiveJobsFlow: StateFlow<Boolean> = hasActiveJobs.asStateFlow()

    private val activeKeys = MutableStateFlow(emptySet<String>())
    val activeKeysFlow: StateFlow<Set<String>> = activeKeys.asStateFlow()

    fun getRequest(key: String): Lease? {
        synchronized(lock) {
            return jobs[key]
        }
    }

    fun cancelRequests(key: String) {
        synchronized(lock) {
            // The list is a snapshot taken under the lock, and only leases that have finished at
            // least one operation run are woken; completing the task lets runWithRetry fall
            // through to its reconnect step.
            val copy = jobs.values.toList().filter { x -> x.tag == key && x.started }
            for (x in copy) {
                x.task.complete(Unit)
            }
        }
    }

    fun onFailed(lease: Lease, e: Exception?) {
        synchronized(lock) {
            if (jobs[lease.request.key] == lease) {
                jobs.remove(lease.request.key)
                activeKeys.value = activeKeys.value - lease.request.key
                hasActiveJobs.value = jobs.isNotEmpty()
                listener.update(lease, LeaseState.FAILED, e)
            }
        }
    }

    suspend fun runWithRetry(lease: Lease) {
        var attempt = 0
        while (true) {
            // Checked at the top of each pass, so a lease removed by remove or onFailed makes the
            // loop exit silently.
            if (getRequest(lease.request.key) != lease) {
                return
            }
            try {
                if (networkState.value.status != NetworkStatus.AVAILABLE) {
                    synchronized(lock) {
                        if (jobs[lease.request.key] == lease) {
                            listener.update(lease, LeaseState.WAITING_FOR_NETWORK, null)
                        }
                    }
                    // Suspends until the flow reports AVAILABLE; if it already does, this returns
                    // at once.
                    networkState.first { it.status == NetworkStatus.AVAILABLE }
                }
                withJob(lease) {
                    lease.active = true
                    activeKeys.value = activeKeys.value + lease.request.key
                }
                try {
                    operation.invoke(lease)
                } finally {
                    lease.active = false
                    synchronized(lock) {
                        if (jobs[lease.request.key] == lease) {
                            activeKeys.value = activeKeys.value - lease.request.key
                        }
                    }
                }
                // started is set only while the lease is still mapped; otherwise the
                // CancellationException below is caught at the next handler.
                val current = synchronized(lock) {
                    if (jobs[lease.request.key] == lease) {
                        lease.started = true
                        Unit
                    } else {
                        null
                    }
                }
                if (current == null) {
                    throw CancellationException()
                }
                // A successful run resets the backoff, so the next reconnect waits from 1000 ms
                // again.
                attempt = 0
                // Suspends until cancelRequests completes the task
                lease.task.await()
                lease.task = CompletableDeferred()
            } catch (e: CancellationException) {
                // Rethrows if this coroutine itself was cancelled, for example by remove, which
                // skips onFailed; a CancellationException raised while the coroutine is still
                // active is reported as FAILED.
                coroutineContext.ensureActive()
                onFailed(lease, e)
                return
            } catch (e: Exception) {
                // If the policy returns false, the lease fails; if it returns true, control falls
                // through to the reconnect and backoff.
                if (!retryPolicy.handle(e)) {
                    onFailed(lease, e)
                    return
                }
            }
            lease.reconnecting = true
            withJob(lease) {
                listener.update(lease, LeaseState.RECONNECTING, null)
            }
            // With the network down, no delay is taken and attempt is not increased; the next pass
            // waits at the network check instead.
            if (networkState.value.status == NetworkStatus.AVAILABLE) {
                val it = attempt + 1
                // The shift is clamped at 6: attempt 0 gives 1000, attempt 3 gives 8000, and
                // attempt 6 or more gives 64000, capped to 60000.
                val x = minOf(1000L shl attempt.coerceIn(0, 6), 60000L)
                val y = clock(x).toLong()
                // The value from clock is added to x, and the sum is capped at 60000; for example,
                // x 8000 plus 500 waits 8500.
                val wait = if (x.toLong() + y <= 60000.toLong()) (x.toLong() + y) else 60000L
                delay(wait)
                attempt = it
            }
        }
    }

    fun getOrStart(request: ProxySettings, tag: String): Lease {
        synchronized(lock) {
            var lease = jobs[request.key]
            if (lease == null) {
                val created = Lease(request, tag)
                // Started lazily, so the lease is in the map and STARTING is reported before
                // runWithRetry makes its first check.
                created.job = scope.launch(start = CoroutineStart.LAZY) { runWithRetry(created) }
                jobs[request.key] = created
                hasActiveJobs.value = true
                listener.update(created, LeaseState.STARTING, null)
                created.job.start()
                lease = created
            }
            return lease
        }
    }

    fun remove(key: String): Lease? {
        var lease: Lease?
        synchronized(lock) {
            lease = jobs.remove(key)
            hasActiveJobs.value = jobs.isNotEmpty()
            activeKeys.value = activeKeys.value - key
        }
        // The job is cancelled after the lock is released, and only if a lease was mapped.
        if (lease != null) {
            lease!!.job.cancel()
        }
        return lease
    }

    fun updateStatus(tag: String, waiting: Boolean) {
        synchronized(lock) {
            // Only leases currently inside the operation are updated; waiting selects
            // WAITING_FOR_OPERATION, otherwise the reconnecting flag picks the state.
            val copy = jobs.values.toList().filter { x -> x.tag == tag && x.active }
            for (x in copy) {
                listener.update(
                    x,
                    if (waiting) LeaseState.WAITING_FOR_OPERATION
                    else if (x.reconnecting) LeaseState.RECONNECTING else LeaseState.STARTING,
                    null,
                )
            }
        }
    }

    /**
     * Runs block under the lock only for a current lease and returns null for a stale one.
     */
    fun withJob(lease: Lease, block: () -> Any?): Any? {
        return synchronized(lock) {
            if (jobs[lease.request.key] == lease) block() else null
        }
    }

    /**
     * Reports WAITING_FOR_OPERATION, then runs body behind the mutex; a lease removed while it
     * waited for the mutex throws CancellationException instead of running.
     */
    suspend fun <T> connectAndRun(lease: Lease, mutex: Mutex, body: suspend () -> T): T {
        synchronized(lock) {
            if (jobs[lease.request.key] == lease) {
                listener.update(lease, LeaseState.WAITING_FOR_OPERATION, null)
            }
        }
        return mutex.withLock {
            if (getRequest(lease.request.key) != lease) {
                throw CancellationException()
            }
            synchronized(lock) {
                if (jobs[lease.request.key] == lease) {
                    listener.update(
                        lease,
                        if (lease.reconnecting) LeaseState.RECONNECTING else LeaseState.STARTING,
                        null,
                    )
                }
            }
            body()
        }
    }
}
