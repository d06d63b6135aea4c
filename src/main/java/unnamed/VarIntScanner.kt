/*
 * Lazily yields the elements of a group-organised set. Metadata is read as 8-byte groups packed in
 * longs; a slot whose byte is below 128 counts as occupied, and its element sits at index group ×
 * 8 + slot. Each yield stores every local in fields and suspends. The next resume continues in the
 * same group from the following slot. The cursor's current index is set to each element's position
 * before that element is yielded.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class VarIntScanner(
    val wrapper: Wrapper,
    val cursor: TrackingIterator,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These fields hold the scan's locals across each yield and are filled just before suspending.
     */
    lateinit var savedCursor: TrackingIterator
    lateinit var savedSet: Wrapper
    lateinit var savedMetadata: LongArray
    var savedLastIndex: Int = 0
    var savedGroup: Int = 0
    var savedGroupSize: Int = 0
    var savedSlot: Int = 0
    var savedWord: Long = 0
    var resumed: Boolean = false
    var scope: Continuation<Any?>? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val sequence = value as SequenceScope<Any?>
        return (create(sequence, completion as Continuation<Any?>) as VarIntScanner).invokeSuspend(Result.success(Unit))
    }


    override fun create(value: Any?, completionRef: Continuation<*>): Continuation<Unit> {
        val completion = completionRef as Continuation<Any?>
        val scanner = VarIntScanner(wrapper, cursor, completion)
        scanner.scope = value as Continuation<Any?>
        return scanner
    }

    override fun invokeSuspend(kResult: Result<Any?>): Any? {
        val o: Any? = kResult.value
        val tracker: TrackingIterator
        val set: Wrapper
        val metadata: LongArray
        val lastIndex: Int
        val sequence: SequenceScope<Any?>
        var groupIndex: Int
        var slot = 0
        var groupSize = 0
        var word = 0L
        var found = false
        if (resumed) {
            slot = savedSlot
            groupSize = savedGroupSize
            word = savedWord
            groupIndex = savedGroup
            lastIndex = savedLastIndex
            metadata = savedMetadata
            set = savedSet
            tracker = savedCursor
            sequence = scope as SequenceScope<Any?>
            ResultChecks.throwOnFailure(o)
            // Continue in the current group after the slot yielded last.
            while (true) {
                word = word shr 8
                // Leaving a full group moves to the next one and rescans it from slot 0; leaving
                // the last group, which has 7 slots, ends the sequence.
                if (++slot >= groupSize) {
                    if (groupSize == 8 && groupIndex != lastIndex) {
                        groupIndex++
                        break
                    }
                    return Unit
                }
                if ((word and 0xFFL) < 128L) {
                    found = true
                    break
                }
            }
        } else {
            ResultChecks.throwOnFailure(o)
            sequence = scope as SequenceScope<Any?>
            set = wrapper
            metadata = set.backing.metadata
            // With fewer than 2 longs of metadata, lastIndex is negative and the sequence ends
            // without yielding.
            lastIndex = metadata.size - 2
            if (lastIndex < 0)
                return Unit
            tracker = cursor
            groupIndex = 0
        }

        if (!found) {
            scan@
            while (true) {
                word = metadata[groupIndex]
                // Skip groups in which every slot is empty or deleted.
                if (((word.inv() shl 7) and word and -0x7F7F7F7F7F7F7F80L) != -0x7F7F7F7F7F7F7F80L) {
                    slot = 0
                    // The last group scans 7 slots and all others 8. With lastIndex 3, group 2
                    // gives 8 - 0 = 8, while group 3 gives 8 - 1 = 7, because inv of 0 is -1 and
                    // its top bit shifts down to 1.
                    groupSize = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    while (slot < groupSize) {
                        if ((word and 0xFFL) < 128L) {
                            break@scan
                        }
                        word = word shr 8
                        slot++
                    }
                    // Only the last group has a size other than 8, so finding nothing there ends
                    // the sequence.
                    if (groupSize != 8)
                        return Unit
                }
                if (groupIndex == lastIndex)
                    return Unit
                groupIndex++
            }
        }

        // Group 2, slot 5 gives index 21.
        val index = (groupIndex shl 3) + slot
        tracker.current = index
        val element = set.backing.elements[index]
        this.scope = sequence
        this.savedCursor = tracker
        this.savedSet = set
        this.savedMetadata = metadata
        this.savedLastIndex = lastIndex
        this.savedGroup = groupIndex
        this.savedWord = word
        this.savedGroupSize = groupSize
        this.savedSlot = slot
        this.resumed = true

        // Every local was saved first so the resumed call can continue after this element;
        // returning COROUTINE_SUSPENDED hands control to the sequence's consumer.
        sequence.yieldValue(element, this)
        return COROUTINE_SUSPENDED
    }
}
