/*
 * Shrinks window insets and animation bounds by the space between a view and its surroundings,
 * with kind choosing how nativeView is treated. Kind 0 treats it as a NativeView: it hands insets
 * to that view's applyInsets and measures bounds against the layout root. Any other kind treats it
 * as a ListContainer and measures the gaps around its first child. When all four gaps are zero, or
 * the container has ignoreInsets set, the input is returned untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsListenerAdapter extends InsetsAdapterBase {
    public final byte kind;
    public final ViewGroup nativeView;

    public InsetsListenerAdapter(ViewGroup view, byte b2) {
        super(1);
        this.kind = b2;
        this.nativeView = view;
    }

    @Override
    public final oy4 adjustInsets(oy4 insets, List list) {
        switch (this.kind) {
            case 0:
                return ((NativeView) this.nativeView).applyInsets(insets);
            default:
                ListContainer listContainer = (ListContainer) this.nativeView;
                // Assumes the container has at least one child, since getChildAt(0) is read
                // without a check.
                if (!listContainer.ignoreInsets) {
                    // gaps between the container and its first child
                    View childAt = listContainer.getChildAt(0);
                    // Each gap is clamped at zero, so a child that overflows the container never
                    // grows the insets. For example, a 300 by 500 container whose child spans
                    // 8..310 horizontally and 0..480 vertically gives gaps 8, 0, 0 and 20.
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, listContainer.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, listContainer.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        return insets.a.r(max, max2, max3, max4);
                    }
                    return insets;
                }
                return insets;
        }
    }

    @Override
    public final BoundsPair adjustBounds(AnimationInfo animationInfo, BoundsPair boundsPair) {
        switch (this.kind) {
            case 0: {
                dh1 node = (dh1) ((NativeView) this.nativeView).host.state.node;
                // Bounds are only adjusted when node.g0.enabled is set.
                if (node.g0.enabled) {
                    // distances between the node's edges and the root's edges, clamped at zero
                    long topLeft = OffsetRounding.round(node.N(0L));
                    // The rounded position packs x in the high 32 bits and y in the low 32 bits,
                    // so the shift and the mask split it into its halves.
                    int left = (int) (topLeft >> 32);
                    if (left < 0) {
                        left = 0;
                    }
                    int top = (int) (topLeft & 0xffffffffL);
                    if (top < 0) {
                        top = 0;
                    }
                    long rootSize = MiscUtilKt.findRoot(node).L();
                    int rootHeight = (int) (rootSize & 0xffffffffL);
                    long size = node.h;
                    // The node's integer width and height, taken from the halves of node.h, are
                    // converted to floats and repacked as an offset for the bottom-right corner.
                    long bottomRight = OffsetRounding.round(node.N((long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                            | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL));
                    // Example: a rounded top-left of (10, 20) and a bottom-right of (110, 70)
                    // inside a 200 by 400 root give gaps 10, 20, 90 and 330.
                    int right = (int) (rootSize >> 32) - (int) (bottomRight >> 32);
                    if (right < 0) {
                        right = 0;
                    }
                    int bottom = 0;
                    int bottomGap = rootHeight - (int) (bottomRight & 0xffffffffL);
                    if (bottomGap >= 0) {
                        bottom = bottomGap;
                    }
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        // Both bounds of the pair are reduced by the same four gaps.
                        boundsPair = new BoundsPair(InsetsUtil.subtract((Insets2) boundsPair.first, left, top, right, bottom), InsetsUtil.subtract((Insets2) boundsPair.second, left, top, right, bottom), (byte) 4);
                    }
                }
                return boundsPair;
            }
            default:
                ListContainer listContainer = (ListContainer) this.nativeView;
                if (!listContainer.ignoreInsets) {
                    View childAt = listContainer.getChildAt(0);
                    int max = Math.max(0, childAt.getLeft());
                    int max2 = Math.max(0, childAt.getTop());
                    int max3 = Math.max(0, listContainer.getWidth() - childAt.getRight());
                    int max4 = Math.max(0, listContainer.getHeight() - childAt.getBottom());
                    if (max != 0 || max2 != 0 || max3 != 0 || max4 != 0) {
                        Insets2 insets = Insets2.of(max, max2, max3, max4);
                        int left = insets.left;
                        int top = insets.top;
                        int right = insets.right;
                        int bottom = insets.bottom;
                        // As in the other branch, both bounds are reduced by the same gaps, here
                        // after wrapping the gaps in an Insets2.
                        boundsPair = new BoundsPair(oy4.a((Insets2) boundsPair.first, left, top, right, bottom), oy4.a((Insets2) boundsPair.second, left, top, right, bottom), (byte) 4);
                    }
                }
                return boundsPair;
        }
    }
}
