/*
 * Singleton buffer operation that moves a sibling group forward to the current position in a
 * slot-table writer. moveGroup reads an offset from the scope and walks that many siblings from
 * the current group. It then opens room at the current position for that group's records and slot
 * data and copies both in. Next it rewrites each moved group's data anchor, reinserts anchors that
 * pointed into the old range, and removes the old copies. The writer must not be inserting.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMover extends BufferOperation {
    public static final GroupMover INSTANCE = new GroupMover(1, 0, 2);

    @Override // unnamed.BufferOperation
    public final void moveGroup(MeasureScope measureScope, MeasureBounds measureBounds, MeasureResult2 writer, MeasureInput measureInput, MeasureConstraints measureConstraints) {
        int offset = measureScope.getInt(0);
        // Moving is only allowed outside an insertion.
        if (writer.insertDepth != 0) {
            RuntimeChecks.fail("Cannot move a group while inserting");
        }
        if (offset < 0) {
            RuntimeChecks.fail("Parameter offset is out of bounds");
        }
        // An offset of 0 names the current group itself, so nothing moves.
        if (offset == 0) {
            return;
        }
        int current = writer.currentGroup;
        int parent = writer.parentGroup;
        int currentEnd = writer.currentGroupEnd;
        int group = current;
        // Skip forward over the sibling groups to reach the one being moved
        for (int remaining = offset; remaining > 0; remaining--) {
            // Each group record is 5 ints and slot 3 holds the group's size, so adding it jumps to
            // the next sibling. Example: offset 2 with sizes 3 and 1 lands 4 groups past current.
            group += writer.groups[writer.groupAddress(group) * 5 + 3];
            // Passing the end of the current range means the offset exceeds the number of
            // siblings.
            if (group > currentEnd) {
                RuntimeChecks.fail("Parameter offset is out of bounds");
            }
        }
        int[] groups = writer.groups;
        int moveLength = groups[writer.groupAddress(group) * 5 + 3];
        // The moved slot data is placed where the current group's data starts.
        int destinationData = writer.dataIndex(groups, writer.groupAddress(writer.currentGroup));
        int dataStart = writer.dataIndex(writer.groups, writer.groupAddress(group));
        int[] groupsBefore = writer.groups;
        int groupEnd = group + moveLength;
        int dataEnd = writer.dataIndex(groupsBefore, writer.groupAddress(groupEnd));
        int dataLength = dataEnd - dataStart;
        // Opening room before the current group shifts the source group forward by moveLength, so
        // its old records now sit at groupEnd.
        writer.insertSlots(dataLength, Math.max(writer.currentGroup - 1, 0));
        writer.insertGroups(moveLength);
        int[] movedGroups = writer.groups;
        int moveFrom = writer.groupAddress(groupEnd) * 5;
        int moveTo = writer.groupAddress(current) * 5;
        int moveWidth = moveLength * 5;
        // Copies the full 5-int records of every moved group into the room opened at current.
        ArrayHelpers.copyInto(moveTo, moveFrom, moveWidth + moveFrom, movedGroups, movedGroups);
        if (dataLength > 0) {
            Object[] slots = writer.slots;
            // The source slot data has likewise moved forward by dataLength because of the slot
            // insertion.
            int sourceAddress = writer.dataAddress(dataStart + dataLength);
            System.arraycopy(slots, sourceAddress, slots, destinationData, writer.dataAddress(dataEnd + dataLength) - sourceAddress);
        }
        // Copied records still carry data indexes for their old place; subtracting this shift
        // points them at the new slots.
        int dataShift = (dataStart + dataLength) - destinationData;
        int gapStart = writer.slotsGapStart;
        int gapLength = writer.slotsGapLength;
        int length = writer.slots.length;
        int gapOwner = writer.gapOwnerAddress;
        int movedEnd = current + moveLength;
        for (int movedGroup = current; movedGroup < movedEnd; movedGroup++) {
            int address = writer.groupAddress(movedGroup);
            int dataIndex = writer.dataIndex(movedGroups, address) - dataShift;
            int anchorGapStart = gapStart;
            if (gapOwner < address) {
                anchorGapStart = 0;
            }
            // Decodes each index with the captured gap layout, then encodes it with the writer's
            // current gap fields.
            movedGroups[(address * 5) + 4] = MeasureResult2.dataIndexToAnchor(MeasureResult2.dataIndexToAnchor(dataIndex, anchorGapStart, gapLength, length), writer.slotsGapStart, writer.slotsGapLength, writer.slots.length);
        }
        int anchorsEnd = groupEnd + moveLength;
        int capacity = writer.capacity();
        // Anchors indexed from groupEnd up to anchorsEnd belong to the old copies and are pulled
        // out to be reinserted at the new position.
        int anchorPosition = AnchorLookup.locate(writer.anchors, groupEnd, capacity);
        ArrayList movedAnchors = new ArrayList();
        if (anchorPosition >= 0) {
            while (anchorPosition < writer.anchors.size()) {
                GroupAnchor anchor = (GroupAnchor) writer.anchors.get(anchorPosition);
                int anchorIndex = writer.anchorIndex(anchor);
                // The anchor list is scanned in order, so the first anchor outside the range ends
                // the scan.
                if (anchorIndex < groupEnd || anchorIndex >= anchorsEnd) {
                    break;
                }
                movedAnchors.add(anchor);
                writer.anchors.remove(anchorPosition);
            }
        }
        // Negative shift. Example: current 10, moved group at 14 with size 2 gives groupEnd 16 and
        // shift -6, so an anchor at 16 becomes 10.
        int shift = current - groupEnd;
        int size = movedAnchors.size();
        for (int i = 0; i < size; i++) {
            GroupAnchor movedAnchor = (GroupAnchor) movedAnchors.get(i);
            int newIndex = writer.anchorIndex(movedAnchor) + shift;
            // Indexes at or after the group gap are stored as negative distances from capacity,
            // e.g. capacity 100 and index 60 give -40.
            if (newIndex >= writer.groupGapStart) {
                movedAnchor.location = -(capacity - newIndex);
            } else {
                movedAnchor.location = newIndex;
            }
            // Each anchor goes back at the position locate gives for its new index, keeping the
            // list ordered.
            writer.anchors.add(AnchorLookup.locate(writer.anchors, newIndex, capacity), movedAnchor);
        }
        // The old copies no longer hold anchors, so a report of removed anchors is treated as a
        // failure.
        if (writer.removeGroups(groupEnd, moveLength)) {
            RuntimeChecks.fail("Unexpectedly removed anchors");
        }
        writer.fixParentAnchors(parent, writer.currentGroupEnd, current);
        if (dataLength > 0) {
            // The old slot data now starts right after the copied data and is removed last.
            writer.removeSlots(dataStart + dataLength, dataLength, groupEnd - 1);
        }
    }

    public GroupMover(int type, int precision, int contextStart) {
        super(type, precision, contextStart);
    }
}
