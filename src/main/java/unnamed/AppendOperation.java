/*
 * Appends one value as a new slot among an anchored group's slots in a slot-table writer, and only
 * when the writer is not inserting. The writer's cursor pair is saved, moved onto the new slot for
 * the allocation and group adjustment, and then restored. The restored cursor is shifted when
 * needed so it still points at the same slot.
 */
package unnamed;

public final class AppendOperation extends BufferOperation {
    public static final AppendOperation APPEND = new AppendOperation(0, 2, 1);

    public AppendOperation(int a, int b, int c) {
        super(a, b, c);
    }

    @Override
    public final void apply(MeasureScope args, Inserter applier, MeasureResult2 writer, MeasureInput rememberManager, MeasureConstraints constraints) {
        Anchor anchor = (Anchor) args.getArgument(0);
        Object versionList = args.getArgument(1);

        // An Owner value is handed to both parts of the remember manager before it is stored in
        // the slot.
        if (versionList instanceof Owner) {
            Owner owner = (Owner) versionList;
            rememberManager.first.onAdd(owner);
            rememberManager.second.register(owner);
        }

        if (writer.insertDepth != 0) {
            ErrorLogger.fail("Can only append a slot if not current inserting");
        }

        // The original cursor is kept so the writer can be returned to it after the temporary move
        // to the new slot.
        int newCurrent = writer.cursor;
        int newCurrentEnd = writer.cursorEnd;
        int parentIndex = writer.indexOf(anchor);
        int startIndex = parentIndex + 1;
        int slotsStart = writer.slotIndexOf(startIndex);
        int slotIndex = writer.allocate(writer.groups, slotsStart);

        writer.cursor = slotIndex;
        writer.cursorEnd = slotIndex;

        writer.adjustGroups(1, parentIndex);

        // The new slot pushes later slots up by one. For example, a cursor at 5 with a slot
        // inserted at 3 becomes 6.
        if (newCurrent >= slotIndex) {
            newCurrent++;
            newCurrentEnd++;
        }

        writer.slots[slotIndex] = versionList;

        writer.cursor = newCurrent;
        writer.cursorEnd = newCurrentEnd;
    }
}
