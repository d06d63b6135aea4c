// Stand-in for AdjustmentHelpers (outside code): Compose foundation's SelectionAdjustment helpers (snap to boundaries, move one handle, re-anchor at an offset).
package unnamed;

public final class AdjustmentHelpers {
    private AdjustmentHelpers() {
    }

    /** Both handles snap outward (inward when crossed) to the boundary around their raw offsets. */
    public static TextSelection adjustToBoundaries(SelectableLayout layout, BoundaryFunctions boundary) {
        boolean crossed = layout.crossStatus() == CrossState.CROSSED;
        SelectableEntry startInfo = layout.startInfo();
        SelectableEntry endInfo = layout.endInfo();
        int[] startRange = boundary.range(startInfo.layoutResult.input.text.content, startInfo.rawStartOffset);
        int[] endRange = boundary.range(endInfo.layoutResult.input.text.content, endInfo.rawEndOffset);
        return new TextSelection(startInfo.anchorForOffset(crossed ? startRange[1] : startRange[0]),
                endInfo.anchorForOffset(crossed ? endRange[0] : endRange[1]), crossed);
    }

    /** The moved handle follows its raw offset in info, character by character; unchanged offsets keep the previous anchor. */
    public static SelectionAnchor updateSelectionBoundary(SelectableLayout layout, SelectableEntry info, SelectionAnchor previous) {
        int offset = layout.isStartHandle() ? info.rawStartOffset : info.rawEndOffset;
        if (previous != null && previous.selectableId == info.selectableId && previous.offset == offset) {
            return previous;
        }
        return info.anchorForOffset(offset);
    }

    public static SelectionAnchor anchorAtOffset(SelectionAnchor anchor, SelectableEntry info, int offset) {
        return new SelectionAnchor(offset, anchor.selectableId);
    }
}
