/*
 * Stores int-to-int pairs in parallel keys and values arrays indexed by slot, with control bytes
 * packed eight to a long so lookups test eight slots at once. Each key is mixed by a fixed
 * multiplier and a 16-bit xor shift. The low seven bits go into the control byte and the remaining
 * bits choose where probing starts. Probing jumps forward by 8, 16, 24 slots and so on, masked by
 * mask. set inserts or overwrites, and when growthLeft runs out it rehashes in place or allocates
 * a larger table. clear empties the table without shrinking it. equals and hashCode depend only on
 * the stored pairs, not on which slots hold them.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing hash map from int keys to int values. Each slot has a control byte:
 * 0x80 marks an empty slot, 0xFE a deleted one, 0xFF the sentinel, and values below 0x80
 * hold the low seven bits of the key's hash.
 */
public final class IntIntMap {

    /**
     * Control bytes are packed eight per long, low byte first. Slots 0 to mask-1 come first, then
     * the 0xFF sentinel at byte mask, then a copy of the leading bytes, so a group read from any
     * slot stays inside the array.
     */
    public long[] control;
    public int[] keys;
    public int[] values;
    /**
     * Count of stored pairs. equals, toString and the rehash-or-grow decision in set read it
     * directly.
     */
    public int size;
    /**
     * Slot count set by allocate, also used as the & mask on probe indexes. A probe can therefore
     * land on byte mask, the sentinel, which no search accepts.
     */
    public int mask;
    /**
     * Inserts still allowed into empty slots before set must make room. Filling a deleted slot
     * does not lower it.
     */
    public int growthLeft;

    /**
     * Negative capacities are stopped before allocation. Any other request goes through
     * Defaults.sizeToCapacity before allocate.
     */
    public IntIntMap(int initialCapacity) {
        this.control = Defaults.EMPTY_CONTROL;
        this.keys = EmptyArrays.INTS;
        this.values = EmptyArrays.INTS;
        if (initialCapacity < 0) {
            x5.m("Capacity must be a positive value.");
            throw null;
        }
        int param = Defaults.sizeToCapacity(initialCapacity);
        this.allocate(param);
    }

    public IntIntMap() {
        this(6);
    }

    /**
     * Keeps the arrays and capacity. Keys and values are left as they are, because only the
     * control bytes decide which slots are full.
     */
    public final void clear() {
        this.size = 0;
        if (this.control != Defaults.EMPTY_CONTROL) {
            // fl.t0 is given the control array and the value 0x8080808080808080, the empty byte
            // 0x80 in every position. That covers the sentinel too, so the sentinel is written
            // back afterwards.
            fl.t0(this.control, -9187201950435737472L);
            // With mask 7 the sentinel is byte 7: the remainder 7 gives shift 56 and index 0, so
            // the top byte of long 0 becomes 0xFF.
            long m = this.mask;
            long[] elements = this.control;
            long remainder = m & 7;
            int shift = (int) (remainder << 3);
            long shiftedLong = 255L << shift;
            int index = (int) (m >> 3);
            long currentLong = elements[index];
            // restore the sentinel byte after the last slot
            elements[index] = currentLong & ~shiftedLong | shiftedLong;
        }
        this.growthLeft = Defaults.maxLoad(this.mask) - this.size;
    }

    /** Returns the first empty or deleted slot on the probe sequence that starts at the given hash. */
    public final int findEmptySlot(int hash) {
        int offset = 0;
        // Callers pass the hash already shifted right by 7. The probe visits index, index+8,
        // index+24, index+48 and so on, all masked, in the same order as findKey and set.
        int index = hash & this.mask;
        while (true) {
            long[] elements = this.control;
            int longIndex = index >> 3;
            int bitshiftMask = (index & 7) << 3;
            long long1 = elements[longIndex] >>> bitshiftMask;
            // When index is a multiple of 8, bitshiftMask is 0 and the & with -(long)bitshiftMask
            // >> 63 zeroes the next long's part, because a Java shift by 64 would leave nextLong
            // unshifted. For index 13, longIndex is 1 and bitshiftMask is 40, so bytes 13 to 15
            // come from long 1 and bytes 16 to 20 from long 2.
            long nextLong = elements[longIndex + 1];
            // eight control bytes starting at index, read across two longs
            long currentGroupMask = long1 | nextLong << 64 - bitshiftMask & -(long) bitshiftMask >> 63;
            long inverted = ~currentGroupMask;
            // A byte counts when its top bit is set and bit 0 is clear. That holds for 0x80 and
            // 0xFE but not for the 0xFF sentinel, and the lowest such byte gives the slot.
            long deletedPositions = currentGroupMask & inverted << 7 & 0x8080808080808080L;
            if (deletedPositions != 0) {
                return (index + (Long.numberOfTrailingZeros(deletedPositions) >> 3)) & this.mask;
            }
            offset += 8;
            index = offset + index & this.mask;
        }
    }

    /**
     * Returns the slot holding key, or -1 once probing reaches a group with an empty byte and no
     * match. Deleted slots do not stop the search.
     */
    public final int findKey(int key) {
        // Integer.hashCode(key) is the key itself. After the multiply and xor, h2 is the low seven
        // bits and probing starts at the remaining bits masked by mask.
        int hash = (-862048943 * Integer.hashCode(key));
        int shiftedHash = hash ^ hash << 16;
        int h2 = shiftedHash & 0x7F;
        int index = (shiftedHash >>> 7) & this.mask;
        int offset = 0;
        while (true) {
            long[] elements = this.control;
            int longIndex = index >> 3;
            int bitshiftMask = (index & 7) << 3;
            long long1 = elements[longIndex] >>> bitshiftMask;
            long nextLong = elements[longIndex + 1];
            long currentGroupMask = long1 | nextLong << 64 - bitshiftMask & -(long) bitshiftMask >> 63;
            // Multiplying h2 by 0x0101010101010101 copies it into all eight bytes, so the xor
            // turns each matching byte into 0. The subtract-and-mask then sets the top bit of zero
            // bytes. That test can also flag a byte just above a real zero, which is why each
            // candidate's key is compared before it is returned.
            long bitwiseComplement = h2 * 72340172838076673L ^ currentGroupMask;
            long eliminationResult = bitwiseComplement - 72340172838076673L;
            long possibleValues = ~bitwiseComplement;
            // bytes of the group that equal h2
            long inverted = eliminationResult & possibleValues & 0x8080808080808080L;
            while (inverted != 0) {
                int slotIndex = (index + (Long.numberOfTrailingZeros(inverted) >> 3)) & this.mask;
                if (this.keys[slotIndex] == key) {
                    return slotIndex;
                }
                // Clears the lowest set bit to move on to the next candidate.
                inverted &= inverted - 1;
            }

            // Only an empty 0x80 byte has its top bit set and bit 1 clear. Deleted 0xFE and
            // sentinel 0xFF bytes let probing continue, while an empty byte proves the key absent.
            long shiftedInverse = ~currentGroupMask << 6;
            long emptyPositions = shiftedInverse & currentGroupMask & 0x8080808080808080L;
            if (emptyPositions != 0) {
                return -1;
            }
            offset += 8;
            index = offset + index & this.mask;
        }
    }

    /**
     * A missing key and a key stored with value -1 both return -1. findKey tells them apart.
     */
    public final int get(int key) {
        int index = findKey(key);
        return index >= 0 ? this.values[index] : -1;
    }

    /**
     * Replaces control, keys and values with fresh arrays and drops their old contents. The grow
     * path in set copies entries back itself. size is kept, so growthLeft becomes maxLoad minus
     * the pairs that are about to be reinserted.
     */
    public final void allocate(int size) {
        // Any positive request gets at least 7 slots. A request of 0 keeps Defaults.EMPTY_CONTROL
        // and zero-length key and value arrays.
        int capacity = size > 0 ? Math.max(7, Defaults.normalizeCapacity(size)) : 0;
        this.mask = capacity;
        if (capacity == 0) {
            this.control = Defaults.EMPTY_CONTROL;
        } else {
            // Allots one long per eight bytes for the slots, the sentinel and an eight-byte copy.
            // Capacity 7 gives (7 + 15) & ~7 = 16 bytes, two longs. Capacity 15 gives 24 bytes,
            // three longs.
            int numWords = (capacity + 15 & ~7) >> 3;
            long[] data = new long[numWords];
            Arrays.fill(data, 0, numWords, -9187201950435737472L);
            this.control = data;
        }
        long[] elements = this.control;
        long remainder = capacity & 7;
        int shift = (int) (remainder << 3);
        long shiftedLong = 255L << shift;
        int index = (int) (capacity >> 3);
        long currentLong = elements[index];
        // Places the 0xFF sentinel at byte index capacity, right after the last slot.
        elements[index] = currentLong & ~shiftedLong | shiftedLong;
        this.growthLeft = Defaults.maxLoad(this.mask) - this.size;
        this.keys = new int[capacity];
        this.values = new int[capacity];
    }

    /**
     * Equal only to another IntIntMap of the same size in which every full slot's key is found
     * with the same value. With sizes equal, that means both hold the same pairs even when their
     * slot layouts differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntIntMap)) {
            return false;
        }

        IntIntMap otherMap = (IntIntMap) other;
        if (otherMap.size != this.size) {
            return false;
        }

        int[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        // end is the last long scanned. The final long of control holds the copied bytes and is
        // skipped.
        int end = control.length - 2;
        if (0 <= end) {
            int i = 0;
            while (true) {
                long group = control[i];
                long shiftedGroup = ~group << 7;
                long unequalGroups = (shiftedGroup & group) & -9187201950435737472L;
                // skip groups whose slots are all empty or deleted
                if (unequalGroups != -9187201950435737472L) {
                    // slotEnd is 8 for every group before end and 7 for the group at end, whose
                    // top byte is the sentinel. For i == end, ~0 >>> 31 gives 1.
                    int negativeDiff = i - end;
                    int shiftedNegativeDiff = ~negativeDiff >>> 31;
                    int slotEnd = 8 - shiftedNegativeDiff;
                    for (int slot = 0; slot < slotEnd; ++slot) {
                        long currentByte = group & 255L;
                        // A full slot has a control byte below 0x80.
                        if (currentByte < 128L) {
                            int slotIndex = (i << 3) + slot;
                            int key = keys[slotIndex];
                            int value = values[slotIndex];
                            // The key is looked up in the other map, because it can sit in a
                            // different slot there.
                            int key2 = otherMap.findKey(key);
                            if (key2 < 0) {
                                return false;
                            }
                            int otherValue = otherMap.values[key2];
                            if (value != otherValue) {
                                return false;
                            }
                        }
                        group >>= 8;
                    }

                    if (slotEnd != 8) {
                        break;
                    }
                }

                if (i == end) {
                    break;
                }
                ++i;
            }
        }
        return true;
    }

    /** Inserts the key or replaces its value, rehashing or growing the table when no slot is left. */
    public final void set(int key, int value) {
        // Uses the same mixing as findKey. h1 feeds findEmptySlot and the probe start, and h2 is
        // the control byte written for a new key.
        int hash = -862048943 * Integer.hashCode(key);
        int shiftedHash = hash ^ hash << 16;
        int h1 = shiftedHash >>> 7;
        int h2 = shiftedHash & 0x7F;
        int mask = this.mask;
        int index = h1 & mask;
        int offset = 0;
        while (true) {
            long[] elements = this.control;
            int longIndex = index >> 3;
            int bitshiftMask = (index & 7) << 3;
            long currentGroupMask = elements[longIndex] >>> bitshiftMask
                    | elements[longIndex + 1] << 64 - bitshiftMask & -(long) bitshiftMask >> 63;
            long h2Long = h2;
            long bitwiseComplement = currentGroupMask ^ h2Long * 72340172838076673L;
            // Marks the bytes equal to h2, found as in findKey. Each candidate's key is checked
            // before it counts as a match.
            long matches = bitwiseComplement - 72340172838076673L & ~bitwiseComplement & 0x8080808080808080L;
            while (true) {
                int slotIndex;
                if (matches != 0L) {
                    slotIndex = index + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
                    // A candidate holding another key only shares the seven hash bits, so its bit
                    // is dropped and the next one is tried.
                    if (this.keys[slotIndex] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // With no empty byte in this group the key could still be further on, so
                    // probing moves to the next group. Once an empty byte appears the key is
                    // absent and insertion begins.
                    if ((currentGroupMask & ~currentGroupMask << 6 & 0x8080808080808080L) == 0L) {
                        offset += 8;
                        index = index + offset & mask;
                        break;
                    }
                    // Insertion takes the first empty or deleted slot from the probe start, which
                    // can lie before the group that ended the search.
                    int target = findEmptySlot(h1);
                    int cost;
                    // Room has to be made only when growthLeft is 0 and the chosen slot is not
                    // deleted (0xFE). Reusing a deleted slot needs no growth.
                    if (this.growthLeft == 0
                            && (this.control[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
                        int capacity = this.mask;
                        // Tables of more than 8 slots that are at most 25/32 full are rehashed in
                        // place. With mask 15, size 11 gives 352 <= 375 and rehashes, while size
                        // 12 gives 384 > 375 and grows.
                        if (capacity > 8 && Long.compareUnsigned((long) size << 5, capacity * 25L) <= 0) {
                            // enough deleted slots: rehash in place instead of growing
                            long[] metadata = this.control;
                            int oldCapacity = this.mask;
                            int[] oldKeys = this.keys;
                            int[] oldValues = this.values;
                            int groupCount = oldCapacity + 7 >> 3;
                            for (int group = 0; group < groupCount; group++) {
                                long special = metadata[group] & 0x8080808080808080L;
                                // Full slots (top bit clear) become 0xFE, and empty or deleted
                                // slots become 0x80. A set top bit gives 0x7F + 1 = 0x80, a clear
                                // top bit gives 0xFF, and & 0xFE clears bit 0. No carry crosses
                                // bytes, so all eight change at once, and from here 0xFE marks an
                                // entry waiting to be placed.
                                metadata[group] = ~special + (special >>> 7) & 0xfefefefefefefefeL;
                            }
                            int lastIndex = fl.w0(metadata);
                            int beforeLast = lastIndex - 1;
                            // The conversion also turned the sentinel into 0x80, so the top byte
                            // of the long before lastIndex is set back to 0xFF. The long at
                            // lastIndex is then copied from long 0.
                            metadata[beforeLast] = metadata[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            metadata[lastIndex] = metadata[0];
                            int slot = 0;
                            while (slot != oldCapacity) {
                                int slotLong = slot >> 3;
                                long slotGroup = metadata[slotLong];
                                int slotShift = (slot & 7) << 3;
                                long slotByte = slotGroup >> slotShift & 0xffL;
                                // Only entries still marked 0xFE are placed. Empty slots and slots
                                // already settled are skipped.
                                if (slotByte != 128L && slotByte == 254L) {
                                    int slotHash = -862048943 * Integer.hashCode(oldKeys[slot]);
                                    int slotShiftedHash = slotHash ^ slotHash << 16;
                                    int slotH1 = slotShiftedHash >>> 7;
                                    int newSlot = findEmptySlot(slotH1);
                                    int probeStart = slotH1 & oldCapacity;
                                    // If the new slot falls in the same group as the current one,
                                    // counted from this key's probe start, the entry stays and
                                    // only gets its h2 byte back. For example, with probe start 4,
                                    // slot 6 and new slot 5, both give 0.
                                    if ((newSlot - probeStart & oldCapacity) / 8 == (slot - probeStart & oldCapacity) / 8) {
                                        metadata[slotLong] = metadata[slotLong] & ~(255L << slotShift)
                                                | (long) (slotShiftedHash & 0x7F) << slotShift;
                                        metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                        slot++;
                                        continue;
                                    }
                                    int newLong = newSlot >> 3;
                                    long newGroup = metadata[newLong];
                                    int newShift = (newSlot & 7) << 3;
                                    // When the target is empty the entry moves there, and its old
                                    // slot becomes empty with key and value zeroed.
                                    if ((newGroup >> newShift & 0xffL) == 128L) {
                                        metadata[newLong] = newGroup & ~(255L << newShift)
                                                | (long) (slotShiftedHash & 0x7F) << newShift;
                                        metadata[slotLong] = metadata[slotLong] & ~(255L << slotShift) | 128L << slotShift;
                                        oldKeys[newSlot] = oldKeys[slot];
                                        oldKeys[slot] = 0;
                                        oldValues[newSlot] = oldValues[slot];
                                        oldValues[slot] = 0;
                                    } else {
                                        // When the target still holds a waiting 0xFE entry, the
                                        // two entries are swapped and slot steps back, so the
                                        // swapped-in entry is handled next at this same index.
                                        metadata[newLong] = newGroup & ~(255L << newShift)
                                                | (long) (slotShiftedHash & 0x7F) << newShift;
                                        int swapKey = oldKeys[newSlot];
                                        oldKeys[newSlot] = oldKeys[slot];
                                        oldKeys[slot] = swapKey;
                                        int swapValue = oldValues[newSlot];
                                        oldValues[newSlot] = oldValues[slot];
                                        oldValues[slot] = swapValue;
                                        slot--;
                                    }
                                    // After each move the last long is rewritten from long 0 with
                                    // its top byte set to 0x80.
                                    metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slot++;
                                    continue;
                                }
                                slot++;
                            }
                            cost = 1;
                            // Only deleted slots are reclaimed, so growthLeft becomes
                            // maxLoad(mask) minus the unchanged size.
                            this.growthLeft = Defaults.maxLoad(this.mask) - size;
                        } else {
                            cost = 1;
                            // allocate swaps in new arrays, so the old ones are held in locals
                            // first. Every full slot is then reinserted by hash with no key
                            // comparison, since the keys are already distinct.
                            int newCapacity = Defaults.nextCapacity(this.mask);
                            long[] oldControl = this.control;
                            int[] oldKeys = this.keys;
                            int[] oldValues = this.values;
                            int oldCapacity = this.mask;
                            allocate(newCapacity);
                            long[] newControl = this.control;
                            int[] newKeys = this.keys;
                            int[] newValues = this.values;
                            int newMask = this.mask;
                            for (int i = 0; i < oldCapacity; i++) {
                                if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    int oldKey = oldKeys[i];
                                    int oldHash = -862048943 * Integer.hashCode(oldKey);
                                    int oldShiftedHash = oldHash ^ oldHash << 16;
                                    int newSlot = findEmptySlot(oldShiftedHash >>> 7);
                                    int newLong = newSlot >> 3;
                                    int newShift = (newSlot & 7) << 3;
                                    // Writes the h2 byte into the slot's long and, for slots 0 to
                                    // 6, also into the copied tail, as the final write below does.
                                    newControl[(newSlot - 7 & newMask) + (newMask & 7) >> 3] = newControl[newLong] =
                                            newControl[newLong] & ~(255L << newShift)
                                                    | (long) (oldShiftedHash & 0x7F) << newShift;
                                    newKeys[newSlot] = oldKey;
                                    newValues[newSlot] = oldValues[i];
                                }
                            }
                        }
                        // The table has changed, so the insert slot is found again from the same
                        // h1.
                        target = findEmptySlot(h1);
                    } else {
                        cost = 1;
                    }
                    size++;
                    int growth = this.growthLeft;
                    long[] metadata = this.control;
                    int targetLong = target >> 3;
                    long targetGroup = metadata[targetLong];
                    int targetShift = (target & 7) << 3;
                    // Filling an empty slot uses up one unit of growthLeft, while reusing a
                    // deleted slot leaves it unchanged.
                    this.growthLeft = growth - ((targetGroup >> targetShift & 0xffL) != 128L ? 0 : cost);
                    // The mirror index works out to the tail long for slots 0 to 6 and to the
                    // slot's own long otherwise. With mask 15, slot 3 gives ((3 - 7) & 15) + 7 =
                    // 19, long 2, and slot 10 gives 10, long 1.
                    int currentMask = this.mask;
                    // write the control byte and its mirror in the cloned tail
                    metadata[(target - 7 & currentMask) + (currentMask & 7) >> 3] = metadata[targetLong] =
                            targetGroup & ~(255L << targetShift) | h2Long << targetShift;
                    // A new slot is carried as ~target, a negative number, and the flip below
                    // turns it back. A matched existing slot is already non-negative.
                    slotIndex = ~target;
                }
                if (slotIndex < 0) {
                    slotIndex ^= 0xffffffff;
                }
                // Writing the key again does nothing for an existing key and is needed for a new
                // one.
                this.keys[slotIndex] = key;
                this.values[slotIndex] = value;
                return;
            }
        }
    }

    /**
     * Sums key ^ value over full slots, so the result does not depend on slot order and equal maps
     * hash alike. It returns 0 when control has fewer than two longs.
     */
    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int end = control.length - 2;
        if (0 <= end) {
            int i = 0;
            int result = 0;
            while (true) {
                long group = control[i];
                if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                    int slotEnd = 8 - (~(i - end) >>> 31);
                    for (int slot = 0; slot < slotEnd; ++slot) {
                        if ((group & 255L) < 128L) {
                            int slotIndex = (i << 3) + slot;
                            int key = keys[slotIndex];
                            int value = values[slotIndex];
                            result += Integer.hashCode(key) ^ Integer.hashCode(value);
                        }
                        group >>= 8;
                    }
                    if (slotEnd != 8) {
                        return result;
                    }
                }
                if (i == end) {
                    return result;
                }
                ++i;
            }
        }
        return 0;
    }

    /**
     * Lists pairs as key=value in slot order, for example {3=7, 1=2}. The separator is added only
     * while count is below size, so no trailing comma appears.
     */
    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }

        StringBuilder sb = new StringBuilder("{");
        int[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int end = control.length - 2;
        int count = 0;
        if (0 <= end) {
            int i = 0;
            while (true) {
                long long1 = control[i];
                long shiftedLong = (~long1 << 7) & long1 & -9187201950435737472L;
                if (shiftedLong != -9187201950435737472L) {
                    int shiftedValue = i - end;
                    int invertedValue = ~shiftedValue >>> 31;
                    int slotEnd = 8 - invertedValue;
                    for (int j = 0; j < slotEnd; ++j) {
                        if ((255L & long1) < 128L) {
                            int slotIndex = (i << 3) + j;
                            int key = keys[slotIndex];
                            int value = values[slotIndex];
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            ++count;
                            if (count < size) {
                                sb.append(", ");
                            }
                        }
                        long1 >>= 8;
                    }

                    if (slotEnd != 8) break;
                }
                if (i == end) break;
                ++i;
            }
        }

        sb.append('}');
        return sb.toString();
    }
}
