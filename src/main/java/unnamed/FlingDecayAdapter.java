/*
 * Adapts either a plain decay animation or a fling state to DecayAnimation, chosen by mode, and
 * also computes item offsets for a scroll state. The two Object fields change type with use. In
 * mode 0 delegate is a DecayAnimation. In any other mode delegate is a FlingAnimationState and
 * layoutState is a DecayEngine. itemOffset and firstItemIndex treat layoutState as a ScrollState.
 */
package unnamed;

import java.util.List;

public final class FlingDecayAdapter implements DecayAnimation {
    public final byte mode;
    public final Object layoutState;
    public final Object delegate;

    public FlingDecayAdapter(Object delegate, Object layoutState, byte mode) {
        this.mode = mode;
        this.layoutState = layoutState;
        this.delegate = delegate;
    }

    /**
     * Inside the range from the first visible index to the last visible entry's index, returns
     * that item's exact offset if it is found, else 0. Outside the range it estimates from the
     * average size: index 10, first visible 4, average 50 and scroll offset 20 give 6*50-20 = 280,
     * while index 2 gives -120.
     */
    public static int itemOffset(FlingDecayAdapter adapter, int currentItemIndex) {
        ScrollState layoutState = (ScrollState) adapter.layoutState;
        ScrollLayoutInfo layoutInfo = layoutState.layoutInfo();
        List<LayoutItemInfo> visibleItems = layoutInfo.visibleItemsInfo;
        if (visibleItems.isEmpty()) {
            return 0;
        }
        int firstVisibleIndex = layoutState.firstVisibleItemIndex();
        if (currentItemIndex <= adapter.firstItemIndex() && firstVisibleIndex <= currentItemIndex) {
            LayoutItemInfo selected = null;
            for (int i = 0; i < visibleItems.size(); i++) {
                LayoutItemInfo it = visibleItems.get(i);
                if (it.index == currentItemIndex) {
                    selected = it;
                    break;
                }
            }
            if (selected != null) {
                return selected.offset;
            }
            return 0;
        }
        int itemSize = LayoutInfoUtils.averageItemSize(layoutInfo);
        return (currentItemIndex - layoutState.firstVisibleItemIndex()) * itemSize - layoutState.firstVisibleItemScrollOffset();
    }

    @Override
    public final float decay(float regularVelocity) {
        switch (this.mode) {
            case 0: {
                return ((DecayAnimation) this.delegate).decay(regularVelocity);
            }
            default: {
                FlingAnimationState state = (FlingAnimationState) this.delegate;
                // A nonzero velocity on an inactive fling throws, but zero passes even when
                // inactive. Otherwise the velocity becomes an offset, is reversed if needed, goes
                // through the engine with 2, and is converted and reversed back.
                if (Math.abs(regularVelocity) != 0.0f && !((Boolean) state.activeState.get()).booleanValue()) {
                    throw new CancellationException2("The fling animation was cancelled", (byte) 0);
                }
                return state.reverseFloatIfNeeded(state.toFloat(((DecayEngine) this.layoutState).apply(2, state.reverseIfNeeded(state.toOffset(regularVelocity)))));
            }
        }
    }

    /**
     * Returns the index of the last entry in visibleItemsInfo, or 0 when that list is empty.
     */
    public final int firstItemIndex() {
        ScrollState layoutState = (ScrollState) this.layoutState;
        LayoutItemInfo layoutItemInfo = (LayoutItemInfo) CollectionUtils.lastOrNull(layoutState.layoutInfo().visibleItemsInfo);
        return layoutItemInfo != null ? layoutItemInfo.index : 0;
    }
}
