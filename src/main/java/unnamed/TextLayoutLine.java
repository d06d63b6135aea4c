/*
 * Holds one laid-out line: its measured items, their offset window and the limits a shift must
 * respect. Every ViewStateProvider query is forwarded to the wrapped delegate. shiftBy moves the
 * line's items by a pixel delta in place and returns a new instance with the updated offset, or
 * null when the shift does not fit. offsetPair packs the delegate's total and count into a single
 * long.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TextLayoutLine implements ViewStateProvider {
    public final LayoutItemInfo mainLineCache;
    public final int lineOffset;
    public final boolean trailing;
    public final float consumed;
    /**
     * The delegate answers every ViewStateProvider query for this line and is passed unchanged to
     * shifted copies.
     */
    public final ViewStateProvider delegate;
    public final float backAmount;
    public final boolean hyphenated;
    public final CoroutineScope scope;
    public final DecorationSet decor;
    public final long constraints;
    public final int extent;
    /**
     * Shared by reference with any copy from shiftBy, which mutates these items in place, so
     * earlier instances also see shifted offsets.
     */
    public final List items;
    public final int limitStart;
    public final int limitEnd;
    public final int lineIndex;
    public final LineStyle style;
    public final int lineFlags;
    public final int extra;

    public TextLayoutLine(LayoutItemInfo mainLineCache, int lineOffset, boolean trailing, float consumed, ViewStateProvider delegate,
            float backAmount, boolean hyphenated, CoroutineScope scope, DecorationSet decor, long constraints, int extent, List items,
            int limitStart, int limitEnd, int lineIndex, LineStyle style, int lineFlags, int extra) {
        this.mainLineCache = mainLineCache;
        this.lineOffset = lineOffset;
        this.trailing = trailing;
        this.consumed = consumed;
        this.delegate = delegate;
        this.backAmount = backAmount;
        this.hyphenated = hyphenated;
        this.scope = scope;
        this.decor = decor;
        this.constraints = constraints;
        this.extent = extent;
        this.items = items;
        this.limitStart = limitStart;
        this.limitEnd = limitEnd;
        this.lineIndex = lineIndex;
        this.style = style;
        this.lineFlags = lineFlags;
        this.extra = extra;
    }

    public final long offsetPair() {
        ViewStateProvider delegate = this.delegate;
        // Total goes into the high 32 bits and count into the low 32 bits. Count is masked so that
        // a negative value cannot sign-extend over the total. For example, total 3 and count 5
        // give 0x0000000300000005.
        return (long) delegate.getTotal() << 32 | delegate.getCount() & 0xffffffffL;
    }

    // Returns a copy shifted by i without remeasuring, or null when the shift can't be applied in place.
    public final TextLayoutLine shiftBy(int i, boolean z) {
        // A shift is refused when the line is hyphenated, has no items, has no main cache, has an
        // out-of-range new offset or starts or ends with an anchor item.
        if (!this.hyphenated) {
            List list = this.items;
            if (!list.isEmpty()) {
                LayoutItemInfo layoutItemInfo = this.mainLineCache;
                if (layoutItemInfo != null) {
                    int width = layoutItemInfo.width();
                    int newOffset = this.lineOffset - i;
                    // Example: lineOffset 10 and width 50 with i = 4 give newOffset 6, which is
                    // kept. With i = 12 the result would be -2, so null is returned.
                    if (newOffset >= 0 && newOffset < width) {
                        LayoutItemInfo layoutItemInfo2 = (LayoutItemInfo) ListUtils.first(list);
                        LayoutItemInfo layoutItemInfo3 = (LayoutItemInfo) ListUtils.last(list);
                        if (!layoutItemInfo2.isAnchor && !layoutItemInfo3.isAnchor) {
                            int i2 = layoutItemInfo2.offset;
                            if (i < 0) {
                                // Each edge item must keep more than the shift's worth of room
                                // past its limit. For positive i, limitStart 20 with first offset
                                // 5 leaves 15, and limitEnd 40 with last offset 30 leaves 10. So i
                                // = 4 passes while i = 10 returns null.
                                if (Math.min(layoutItemInfo2.width() + i2 - this.limitStart, layoutItemInfo3.width() + layoutItemInfo3.offset - this.limitEnd) <= -i) {
                                    return null;
                                }
                            } else if (Math.min(this.limitStart - i2, this.limitEnd - layoutItemInfo3.offset) <= i) {
                                return null;
                            }
                            int size = list.size();
                            for (int i4 = 0; i4 < size; i4++) {
                                LayoutItemInfo layoutItemInfo4 = (LayoutItemInfo) list.get(i4);
                                // Only odd-indexed span entries move by i, and even-indexed
                                // entries are left as they are.
                                int[] iArr = layoutItemInfo4.spans;
                                if (!layoutItemInfo4.isAnchor) {
                                    layoutItemInfo4.offset += i;
                                    int length = iArr.length;
                                    for (int i5 = 0; i5 < length; i5++) {
                                        if ((i5 & 1) != 0) {
                                            iArr[i5] += i;
                                        }
                                    }
                                    // When z is true, the item's node animation is also pushed
                                    // through LayoutAnimations.update.
                                    if (z) {
                                        int count = layoutItemInfo4.list.size();
                                        for (int i6 = 0; i6 < count; i6++) {
                                            AnimationHolder animations = layoutItemInfo4.animations;
                                            Object node = layoutItemInfo4.node;
                                            LayoutAnimations.update(((AnimationMap) animations.map).get(node));
                                        }
                                    }
                                }
                            }
                            // trailing stays true once set and becomes true for any positive
                            // shift. consumed records the shift amount i.
                            return new TextLayoutLine(this.mainLineCache, newOffset, this.trailing || i > 0, i, this.delegate,
                                    this.backAmount, this.hyphenated, this.scope, this.decor, this.constraints, this.extent, list,
                                    this.limitStart, this.limitEnd, this.lineIndex, this.style, this.lineFlags, this.extra);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * This and the following ViewStateProvider methods forward to the delegate unchanged, so a
     * shifted copy reports the same values as the original.
     */
    @Override
    public final Function2 getRenderer() {
        return this.delegate.getRenderer();
    }

    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public final Function1 getHeaderSource() {
        return this.delegate.getHeaderSource();
    }

    @Override
    public final Function1 getFooterSource() {
        return this.delegate.getFooterSource();
    }

    @Override
    public final int getTotal() {
        return this.delegate.getTotal();
    }

    @Override
    public final Map getAttributes() {
        return this.delegate.getAttributes();
    }

    @Override
    public final void clearAll() {
        this.delegate.clearAll();
    }
}
