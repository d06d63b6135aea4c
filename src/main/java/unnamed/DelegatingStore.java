/*
 * Wraps a ViewStateProvider. Every getter forwards to delegate whatever mode is, and only clearAll
 * depends on mode. Mode 0 sets owner.cursor, clears the parent, then drops each owner.map entry
 * whose key is missing from owner.table or sits at or after the cursor, and sweeps. Any other mode
 * sets owner.version, clears the parent, and sweeps only when the owner's holder has nothing
 * pending.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class DelegatingStore implements ViewStateProvider {
    public final byte mode;
    public final TableStore owner;
    public final int index;
    public final ViewStateProvider parentStore;
    public final ViewStateProvider delegate;

    public DelegatingStore(ViewStateProvider delegate, TableStore owner, int index, ViewStateProvider parentStore, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.parentStore = parentStore;
        this.delegate = delegate;
    }

    /**
     * In this getter and in each one below, both switch branches return the delegate's value
     * unchanged.
     */
    @Override
    public final Map getAttributes() {
        switch (this.mode) {
            case 0:
                return this.delegate.getAttributes();
            default:
                return this.delegate.getAttributes();
        }
    }

    @Override
    public final void clearAll() {
        byte mode = this.mode;
        ViewStateProvider parentStore = this.parentStore;
        int index = this.index;
        TableStore owner = this.owner;
        switch (mode) {
            case 0:
                {
                    // The cursor is set before the parent is cleared and before the walk, because
                    // the walk compares slot indices against owner.cursor.
                    owner.cursor = index;
                    parentStore.clearAll();
                    SlotTable slotTable = owner.table;
                    ScatterMap scatterMap = owner.map;
                    long[] control = scatterMap.control;
                    // With fewer than two control words lastGroup is negative and the walk is
                    // skipped entirely.
                    int lastGroup = control.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Walk the occupied slots of the map, eight control bytes per group
                        while (true) {
                            long word = control[group];
                            // A group that fails this test is skipped whole, without looking at
                            // any of its slots.
                            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                // For every group before the last this gives 8. For the last it
                                // gives 7, since ~0 >>> 31 is 1: with three control words, group 0
                                // scans 8 slots and group 1 scans 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    skip: {
                                        // A low byte below 128 marks a filled slot, and that
                                        // slot's entry index is group * 8 + slot.
                                        if ((word & 255) < 128) {
                                            int entryIndex = (group << 3) + slot;
                                            Object key = scatterMap.keys[entryIndex];
                                            StoreEntry entry = (StoreEntry) scatterMap.values[entryIndex];
                                            int slotIndex = slotTable.indexOf(key);
                                            if (slotIndex >= 0) {
                                                // Keys found in the table before the cursor keep
                                                // both their table value and their map entry.
                                                if (slotIndex < owner.cursor) {
                                                    break skip;
                                                }
                                                // A key found at or after the cursor has its table
                                                // value replaced by TOMBSTONE. A key not found at
                                                // all skips this and goes straight on to dispose and
                                                // remove.
                                                Object tombstone = ChannelFactory.TOMBSTONE;
                                                Object[] values = slotTable.values;
                                                Object previous = values[slotIndex];
                                                values[slotIndex] = tombstone;
                                            }
                                            // Only keys accepted by the owner's filter have their
                                            // entry disposed, but every entry reaching this point
                                            // is removed from the map.
                                            if (owner.filter.accepts(key)) {
                                                entry.dispose();
                                            }
                                            // word is a local copy read before any removal, so
                                            // removing entries does not change which slots this
                                            // pass visits.
                                            scatterMap.remove(entryIndex);
                                        }
                                    }
                                    // Shifting brings the next slot's control byte into the low
                                    // eight bits.
                                    word >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so this break ends
                                // the walk after it.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // Also ends the walk when the last group was skipped by the test
                            // above.
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The sweep runs once, after the walk, with the owner's current version.
                    owner.sweep(owner.version);
                    return;
                }
            default:
                // The version is set before the parent is cleared. The sweep is put off while the
                // holder's pending value is non-null.
                owner.version = index;
                parentStore.clearAll();
                DialogArgs dialogArgs = owner.holder;
                Object pending = dialogArgs.pending;
                if (pending == null) {
                    owner.sweep(owner.version);
                }
                return;
        }
    }

    @Override
    public final Function2 getRenderer() {
        switch (this.mode) {
            case 0:
                return this.delegate.getRenderer();
            default:
                return this.delegate.getRenderer();
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.delegate.getCount();
            default:
                return this.delegate.getCount();
        }
    }

    @Override
    public final StoreSource getHeaderSource() {
        switch (this.mode) {
            case 0:
                return this.delegate.getHeaderSource();
            default:
                return this.delegate.getHeaderSource();
        }
    }

    @Override
    public final StoreSource getFooterSource() {
        switch (this.mode) {
            case 0:
                return this.delegate.getFooterSource();
            default:
                return this.delegate.getFooterSource();
        }
    }

    @Override
    public final int getTotal() {
        switch (this.mode) {
            case 0:
                return this.delegate.getTotal();
            default:
                return this.delegate.getTotal();
        }
    }
}
