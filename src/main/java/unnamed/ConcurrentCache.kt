/*
 * Holds one of two unrelated field layouts, picked by the constructor, with every field typed as
 * Any and cast back inside each method. The byte-kind layout keeps an element map, an element set
 * and item lists. dispatch uses them to reconcile the table against a new item sequence, splice
 * prepended and appended items into that sequence, and then clear its scratch storage. The
 * key-and-clock layout keeps a lock object, a job map and an atomic map of records. updateEntry,
 * runWithRetry and removeEntry guard the job map with that lock and replace the record map only
 * through compare-and-set.
 */
package unnamed

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

@Suppress("UNCHECKED_CAST")
class ConcurrentCache {
    /**
     * Each field's real type depends on which constructor ran, and methods cast it with as. A
     * method written for the other layout therefore stops with a ClassCastException at its first
     * cast.
     */
    val table: Any
    /**
     * In the layout form this holds the Interceptor passed to the previous dispatch call, and that
     * Interceptor orders the pending lists on the next call. It stays null until the first
     * dispatch.
     */
    var callback: Any? = null
    val valueCache: Any
    val pendingFirst: Any
    val pendingSecond: Any
    val prepended: Any
    val appended: Any
    val orphans: Any

    /**
     * Kind 2 fills the fields with state holders for booleans, floats, an offset and a colour. Any
     * other value builds the empty map, set and lists that dispatch and clearTable cast to.
     */
    constructor(kind: Byte) {
        when (kind.toInt()) {
            2 -> {
                val initial = false
                table = StateFactory.stateOf(initial)
                callback = FloatState(1.0f)
                valueCache = StateFactory.stateOf(initial)
                pendingFirst = FloatState(1.0f)
                pendingSecond = StateFactory.stateOf(initial)
                prepended = StateFactory.stateOf(PackedOffset(PackedOffset.DEFAULT))
                appended = StateFactory.stateOf(initial)
                orphans = StateFactory.stateOf(PackedColor(PackedColor.DEFAULT))
            }
            else -> {
                table = ElementMap()
                valueCache = ElementSet()
                pendingFirst = ArrayList<LayoutItemInfo>()
                pendingSecond = ArrayList<LayoutItemInfo>()
                prepended = ArrayList<LayoutItemInfo>()
                appended = ArrayList<LayoutItemInfo>()
                orphans = ArrayList<Any?>()
            }
        }
    }

    /**
     * The current-time provider is stored as valueCache, and runWithRetry reads it through
     * ValueSource.get() as a Number. pendingFirst is a fresh object used only as a monitor for
     * synchronized blocks, and orphans is a read-only view of the atomic record state.
     */
    constructor(key: ConfigKey, loader: Clock2) {
        val provider = CurrentTimeProvider.INSTANCE
        table = key
        callback = loader
        valueCache = provider
        pendingFirst = Any()
        pendingSecond = LinkedHashMap<String, Entry>()
        prepended = LinkedHashMap<Any?, Any?>()
        appended = AtomicStates.create(NoEntries.INSTANCE)
        orphans = StateViews.readOnly(appended as AtomicState)
    }

    /**
     * Returns 0 only when the orphan list is empty.
     */
    fun takeOrphan(): Long {
        val orphans = this.orphans as ArrayList<*>
        if (orphans.size > 0) {
            Checks.requireNull(orphans[0])
            throw NullPointerException()
        }
        return 0L
    }

    /**
     * Overwrites callback with consumer and refreshes every placeable. It then collects the
     * table's keys into the scratch set and drops the keys the new sequence still contains. After
     * handling pending and leftover items, it splices prepended items at the front of
     * currentSequence and appended items at its end, then clears all scratch storage.
     */
    fun dispatch(
        alignmentToBeSet: Int,
        willOverflowHorizontally: Int,
        currentSequence: ArrayList<LayoutItemInfo>,
        consumer: Interceptor,
        alphaInfo: Scope,
        willOverflowVertically: Boolean,
        fromPool: Boolean,
        weakCreator: Int,
        updateExistingSpan: Int
    ) {
        val pendingSecond = this.pendingSecond as ArrayList<LayoutItemInfo>
        val pendingFirst = this.pendingFirst as ArrayList<LayoutItemInfo>
        val valueCache = this.valueCache as ElementSet
        val table = this.table as ElementMap
        val appended = this.appended as ArrayList<LayoutItemInfo>
        val prepended = this.prepended as ArrayList<LayoutItemInfo>
        // Read before callback is overwritten, so the pending lists are ordered by the consumer
        // from the earlier call.
        val previous = callback as Interceptor?
        callback = consumer
        currentSequence.forEach { data ->
            data.placeables.forEach { it.update() }
        }

        // An empty table leaves clearTable with nothing to do, and the early return also skips the
        // scratch clears at the end.
        if (table.isEmpty()) {
            clearTable()
            return
        }
        CollectionUtils.last(currentSequence)
        // Example: fromPool true with willOverflowVertically false gives false, which skips the
        // pending pass and the animated branch for prepended items.
        val animate = willOverflowVertically || !fromPool

        // Collect the key of every occupied slot of the table into the set.
        val keys = table.keys
        val metadata = table.metadata
        // The final metadata word is never visited as a group. With 3 words, groups 0 and 1 are
        // scanned and lastGroup is 1.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Before the last group, group - lastGroup is negative, its inverse is
                    // non-negative and ushr 31 gives 0, so 8 slots are scanned. At the last group
                    // the inverse of 0 is -1, ushr 31 gives 1, and only 7 slots are scanned.
                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        // A low byte below 128 marks the slot occupied, and shifting right by 8
                        // brings the next slot's byte into the low position.
                        if ((slots and 0xffL) < 128L) {
                            // Slot index is group * 8 + slot, so group 2, slot 5 reads keys[21].
                            valueCache.add(keys[(group shl 3) + slot])
                        }
                        slots = slots shr 8
                    }
                    // Only the last group scans fewer than 8 slots, so reaching it ends the walk.
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }

        // After this loop the set holds only keys the table had but the new sequence lacks, and
        // each sequence item's key is removed from the table.
        currentSequence.forEach { item ->
            val key = item.key
            val placeables = item.placeables
            valueCache.remove(key)
            placeables.forEach { it.update() }
            Checks.requireNull(table.remove(item.key))
        }

        // Running size total shared through accumulateSize by each pass below and reset to 0 after
        // each list.
        val accum = IntArray(1)
        if (animate && previous != null) {
            if (pendingFirst.isNotEmpty()) {
                // Sorting is skipped for a single item, and the comparator mode (2 here, 0 below)
                // is passed with the previous consumer.
                if (pendingFirst.size > 1) {
                    ListSorting.sortWith(pendingFirst, ItemComparator(previous, 2))
                }
                if (pendingFirst.size > 0) {
                    val item = pendingFirst[0]
                    accumulateSize(accum, item)
                    Checks.requireNull(table.get(item.key)!!)
                    item.offsetAt(0)
                    throw NullPointerException()
                }
                accum.fill(0, 0, 1)
            }
            if (pendingSecond.isNotEmpty()) {
                if (pendingSecond.size > 1) {
                    ListSorting.sortWith(pendingSecond, ItemComparator(previous, 0))
                }
                if (pendingSecond.size > 0) {
                    val item = pendingSecond[0]
                    accumulateSize(accum, item)
                    Checks.requireNull(table.get(item.key)!!)
                    item.offsetAt(0)
                    throw NullPointerException()
                }
                accum.fill(0, 0, 1)
            }
        }

        // Look up every key that is left in the set.
        val elements = valueCache.elements
        val setMetadata = valueCache.metadata
        val lastSetGroup = setMetadata.size - 2
        if (lastSetGroup >= 0) {
            var group = 0
            while (true) {
                var slots = setMetadata[group]
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((group - lastSetGroup).inv() ushr 31)
                    for (slot in 0 until count) {
                        if ((slots and 0xffL) < 128L) {
                            // These are the keys that vanished from the sequence between calls.
                            Checks.requireNull(table.get(elements[(group shl 3) + slot]))
                        }
                        slots = slots shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastSetGroup) {
                    break
                }
                group++
            }
        }

        // Prepended items are sorted with the new consumer and placed before the first sequence
        // item by their accumulated size.
        if (prepended.isNotEmpty()) {
            if (prepended.size > 1) {
                ListSorting.sortWith(prepended, ItemComparator(consumer, 3))
            }
            for (index in 0 until prepended.size) {
                val item = prepended[index]
                Checks.requireNull(table.get(item.key)!!)
                // Returns the running total, so each later item sits farther back. For sizes 20
                // then 15, the offsets are 20 then 35.
                val size = accumulateSize(accum, item)
                if (!willOverflowVertically) {
                    throw NullPointerException()
                }
                // Uses the low 32 bits of the first item's offset. For an offset of 100 and an
                // accumulated size of 30, the item goes to 70.
                item.position(
                    (CollectionUtils.first(currentSequence).offsetAt(0) and 0xffffffffL).toInt() - size,
                    alignmentToBeSet,
                    willOverflowHorizontally
                )
                if (animate) {
                    Checks.requireNull(table.get(item.key)!!)
                    throw NullPointerException()
                }
            }
            accum.fill(0, 0, 1)
        }
        if (appended.isNotEmpty()) {
            if (appended.size > 1) {
                ListSorting.sortWith(appended, ItemComparator(consumer, 1))
            }
            if (appended.size > 0) {
                val item = appended[0]
                Checks.requireNull(table.get(item.key)!!)
                accumulateSize(accum, item)
                throw NullPointerException()
            }
        }
        // Reversing puts the last-sorted item, which has the largest accumulated size and lies
        // farthest back, at index 0 once the list is inserted at the front.
        prepended.reverse()
        currentSequence.addAll(0, prepended)
        currentSequence.addAll(appended)
        // Scratch lists and the set are emptied so the next dispatch starts from nothing.
        pendingFirst.clear()
        pendingSecond.clear()
        prepended.clear()
        appended.clear()
        valueCache.clear()
    }

    /**
     * Does nothing on an empty table; otherwise it walks occupied slots the same way dispatch does
     * before clearing.
     */
    fun clearTable() {
        val table = this.table as ElementMap
        if (table.isNotEmpty()) {
            // Check every occupied slot's value before clearing.
            val values = table.values
            val metadata = table.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until count) {
                            if ((0xffL and slots) < 128L) {
                                Checks.requireNull(values[(group shl 3) + slot])
                                throw NullPointerException()
                            }
                            slots = slots shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            table.clear()
        }
    }

    /**
     * Writes only while job is the identical Entry registered for key, so a replaced or removed
     * job cannot change the record. A missing record starts as Record(null, 7). The map is rebuilt
     * rather than mutated, and the loop retries with the freshly read map when another writer
     * swapped it first, so setEntry may run more than once.
     */
    fun updateEntry(key: String, job: Entry, setEntry: (Record) -> Record) {
        synchronized(pendingFirst) {
            if ((pendingSecond as LinkedHashMap<String, Entry>)[key] === job) {
                val state = appended as AtomicState
                do {
                    val current = state.value
                    val entries = current as Map<String, Record>
                    val record = entries[key] ?: Record(null, 7)
                    val updated = setEntry(record)
                    // An empty map becomes an immutable singleton; the next update copies it into
                    // a LinkedHashMap.
                    val next: Map<String, Record> = if (entries.isEmpty()) {
                        Collections.singletonMap(key, updated)
                    } else {
                        LinkedHashMap(entries).apply { put(key, updated) }
                    }
                } while (!state.compareAndSet(current, next))
            }
        }
    }

    /**
     * Each round marks the record started, runs a load limited to 15 seconds, records the result
     * or the error kind, and marks it finished. It then waits for the job's signal or for the rest
     * of a 5 second period. A failed round leaves previous null for the next resolve, and
     * StatusUpdate(1) runs however the loop ends, including on cancellation.
     */
    suspend fun runWithRetry(key: String, job: Entry) {
        val signalled = BooleanHolder()
        var previous: LoadResult? = null
        try {
            while (job.job.isActive()) {
                val startedAt = System.nanoTime()
                updateEntry(key, job, JobStateUpdate(job, 0))
                var awaitSignal = false
                var latest: LoadResult? = null
                try {
                    val result = Timeouts.runWithTimeout(15000L, LoadBlock(this, key, signalled, null, 4)) as LoadResult
                    val state = result.resolve(previous, ((valueCache as ValueSource).get() as Number).toLong())
                    updateEntry(key, job, RecordTransform(state, 12))
                    latest = result
                } catch (e: TimeoutCancellation) {
                    updateEntry(key, job, StatusUpdate(0))
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation is not recorded as a load error.
                    throw e
                } catch (e: Exception) {
                    // Exceptions without a kind count as QUERY. CONNECTION and UNSUPPORTED wait
                    // for the signal instead of retrying on the timer.
                    val kind = (e as? ErrorKindException)?.kind ?: ErrorKind.QUERY
                    awaitSignal = kind == ErrorKind.CONNECTION || kind == ErrorKind.UNSUPPORTED
                    updateEntry(key, job, RecordTransform(kind, 13))
                } finally {
                    updateEntry(key, job, JobStateUpdate(job, 1))
                }
                if (awaitSignal) {
                    job.signal.await()
                    signalled.value = true
                } else {
                    // Wait out the rest of a five second period unless signalled earlier.
                    val remaining = 5000L - (System.nanoTime() - startedAt) / 1000000L
                    val waitMillis = if (remaining < 0L) 0L else remaining
                    val received = Timeouts.runWithTimeoutOrNull(waitMillis, AwaitBlock(job, null, 14)) as Boolean?
                    signalled.value = received ?: false
                }
                previous = latest
            }
        } finally {
            updateEntry(key, job, StatusUpdate(1))
        }
    }

    /**
     * Under the lock, takes the job out of the map. It then either drops the key's record or keeps
     * a copy made by Record.copyOf(record, false, null, 5), and a missing record leaves the map
     * unchanged.
     */
    fun removeEntry(key: String, removeOnCompletion: Boolean) {
        val job = synchronized(pendingFirst) {
            val removed = (pendingSecond as LinkedHashMap<String, Entry>).remove(key)
            val state = appended as AtomicState
            do {
                val current = state.value
                var entries = current as Map<String, Record>
                if (removeOnCompletion) {
                    entries = MapOps.without(entries, key)
                } else {
                    val record = entries[key]
                    if (record != null) {
                        val updated = Record.copyOf(record, false, null, 5)
                        entries = if (entries.isEmpty()) {
                            Collections.singletonMap(key, updated)
                        } else {
                            LinkedHashMap(entries).apply { put(key, updated) }
                        }
                    }
                }
            } while (!state.compareAndSet(current, entries))
            removed
        }
        // Cancelling and completing the signal happen outside the lock and only when a job was
        // registered. Completing the signal releases a runWithRetry loop waiting on it.
        job?.apply {
            this.job.cancel(null)
            signal.complete(null)
        }
    }

    companion object {
        @JvmStatic
        fun accumulateSize(
            accum: IntArray,
            item: LayoutItemInfo
        ): Int {
            // The stored total is not clamped, only the returned value. Example: from 0, size 40
            // and spacing 8 give 48; the next item, with size 20 and spacing 8, gives 76.
            accum[0] = item.mainAxisSize + item.spacing + accum[0]
            return maxOf(0, accum[0])
        }
    }
}
