/*
 * Turns a SelectableLayout's handle positions into a TextSelection by a strategy fixed by mode.
 * Mode 0 keeps raw offsets, and modes 1 and 2 delegate to AdjustmentHelpers.adjustToBoundaries.
 * Every other mode recomputes only the moving handle against previousSelection, then moves that
 * handle to a break from Spacer when the result would otherwise be empty.
 */
package unnamed;

public final class SelectionAdjuster {
    public static final int DEFAULT_MODE = 0;
    /**
     * Values other than 0, 1 and 2 all take the default branch of adjust.
     */
    public final byte mode;

    public SelectionAdjuster(byte mode) {
        this.mode = mode;
    }

    public final TextSelection adjust(SelectableLayout selectableInfo) {
        boolean wasCrossed = false;
        switch (this.mode) {
            case 0:
                // Anchors come straight from startInfo's rawStartOffset and endInfo's rawEndOffset
                // with no snapping; handles count as crossed only for CrossState.CROSSED.
                SelectionAnchor anchor = selectableInfo.startInfo().anchorForOffset(selectableInfo.startInfo().rawStartOffset);
                SelectionAnchor focus = selectableInfo.endInfo().anchorForOffset(selectableInfo.endInfo().rawEndOffset);
                return new TextSelection(anchor, focus, selectableInfo.crossStatus() == CrossState.CROSSED);
            case 1:
                return AdjustmentHelpers.adjustToBoundaries(selectableInfo, BoundaryFunctions.PRIMARY);
            case 2:
                return AdjustmentHelpers.adjustToBoundaries(selectableInfo, BoundaryFunctions.SECONDARY);
            default: {
                TextSelection selection = selectableInfo.previousSelection();
                // With no earlier selection there is nothing to update handle by handle, so the
                // result equals mode 1.
                if (selection == null) {
                    selection = AdjustmentHelpers.adjustToBoundaries(selectableInfo, BoundaryFunctions.PRIMARY);
                } else {
                    // After the branch below, updated is the moved handle's new anchor and
                    // previous its old one, whichever handle moved, so the equality test checks
                    // just that handle.
                    SelectionAnchor previous = selection.end;
                    SelectionAnchor start = selection.start;
                    SelectionAnchor updated;
                    SelectionAnchor end;
                    // Only the handle being moved is recomputed
                    if (selectableInfo.isStartHandle()) {
                        updated = AdjustmentHelpers.updateSelectionBoundary(selectableInfo, selectableInfo.startInfo(), start);
                        end = previous;
                        previous = start;
                        start = updated;
                    } else {
                        end = AdjustmentHelpers.updateSelectionBoundary(selectableInfo, selectableInfo.endInfo(), previous);
                        updated = end;
                    }
                    // If the moved handle lands where it was, the previous selection is returned
                    // untouched and no widening runs.
                    if (!Objects2.areEqual(updated, previous)) {
                        // Example: with CrossState.COLLAPSED, start offset 7 and end offset 3
                        // count as crossed; with CROSSED the offsets do not matter.
                        boolean handlesCrossed = selectableInfo.crossStatus() == CrossState.CROSSED
                                || selectableInfo.crossStatus() == CrossState.COLLAPSED && start.offset > end.offset;
                        selection = new TextSelection(start, end, handlesCrossed);
                        SelectionAnchor newStart = selection.start;
                        long startId = newStart.selectableId;
                        SelectionAnchor newEnd = selection.end;
                        boolean collapsed;
                        // Within one selectable, collapsed means equal offsets. Across selectables
                        // it needs the anchor picked by handlesCrossed (start when crossed, else
                        // end) at offset 0, the other at firstInfo's text length, and the latch
                        // still true after forEachMiddleInfo.
                        if (startId == newEnd.selectableId) {
                            collapsed = newStart.offset == newEnd.offset;
                        } else {
                            boolean crossedHandles = selection.handlesCrossed;
                            if ((crossedHandles ? newStart : newEnd).offset == 0) {
                                SelectionAnchor last = crossedHandles ? newEnd : newStart;
                                if (selectableInfo.firstInfo().layoutResult.input.text.content.length() == last.offset) {
                                    BooleanLatch latch = new BooleanLatch();
                                    latch.value = true;
                                    selectableInfo.forEachMiddleInfo(new MiddleInfoCheck(latch, (byte) 2));
                                    collapsed = latch.value;
                                } else {
                                    collapsed = false;
                                }
                            } else {
                                collapsed = false;
                            }
                        }
                        // A collapsed selection is widened to the next character boundary
                        if (collapsed) {
                            String textString = selectableInfo.currentInfo().layoutResult.input.text.content;
                            // Widening needs at most one entry, a previous selection and non-empty
                            // current text; otherwise the collapsed selection is returned as
                            // built.
                            if (selectableInfo.size() <= 1 && selectableInfo.previousSelection() != null && textString.length() != 0) {
                                SelectableEntry info = selectableInfo.currentInfo();
                                String infoText = info.layoutResult.input.text.content;
                                int only = info.rawStartOffset;
                                int length = infoText.length();
                                // Example with text of length 5: offset 0 moves the handle to
                                // followingBreak(text, 0) and offset 5 to precedingBreak(text, 5).
                                // At 0 a moved start handle sets handlesCrossed true and an end
                                // handle false; at the end it is the reverse.
                                if (only == 0) {
                                    int rawOffset = Spacer.followingBreak(infoText, 0);
                                    if (selectableInfo.isStartHandle()) {
                                        selection = TextSelection.copy(selection,
                                                AdjustmentHelpers.anchorAtOffset(newStart, info, rawOffset), null, true, 2);
                                    } else {
                                        selection = TextSelection.copy(selection, null,
                                                AdjustmentHelpers.anchorAtOffset(newEnd, info, rawOffset), false, 1);
                                    }
                                } else if (only == length) {
                                    int rawOffset = Spacer.precedingBreak(infoText, length);
                                    if (selectableInfo.isStartHandle()) {
                                        selection = TextSelection.copy(selection,
                                                AdjustmentHelpers.anchorAtOffset(newStart, info, rawOffset), null, false, 2);
                                    } else {
                                        selection = TextSelection.copy(selection, null,
                                                AdjustmentHelpers.anchorAtOffset(newEnd, info, rawOffset), true, 1);
                                    }
                                } else {
                                    TextSelection previousSelection = selectableInfo.previousSelection();
                                    if (previousSelection != null && previousSelection.handlesCrossed) {
                                        wasCrossed = true;
                                    }
                                    int rawOffset;
                                    // A start handle of an uncrossed selection, or an end handle
                                    // of a crossed one, goes to precedingBreak; the other two
                                    // cases go to followingBreak, and handlesCrossed keeps the
                                    // previous value.
                                    if (selectableInfo.isStartHandle() ^ wasCrossed) {
                                        rawOffset = Spacer.precedingBreak(infoText, only);
                                    } else {
                                        rawOffset = Spacer.followingBreak(infoText, only);
                                    }
                                    if (selectableInfo.isStartHandle()) {
                                        selection = TextSelection.copy(selection,
                                                AdjustmentHelpers.anchorAtOffset(newStart, info, rawOffset), null, wasCrossed, 2);
                                    } else {
                                        selection = TextSelection.copy(selection, null,
                                                AdjustmentHelpers.anchorAtOffset(newEnd, info, rawOffset), wasCrossed, 1);
                                    }
                                }
                            }
                        }
                    }
                }
                // The default branch returns the previous selection, the adjustToBoundaries
                // result, or the rebuilt and possibly widened selection.
                return selection;
            }
        }
    }
}
