/*
 * Creates and caches EdgeEffect instances for up to four edges, each tinted with the pool's color.
 * Each is sized from the packed size value. createEdgeEffect chooses the API 31 factory or
 * CompatEdgeEffect, then applies color and size. Each getter lazily fills one field and returns
 * the same instance afterwards. The two static helpers test whether a possibly null effect is
 * still animating or has a nonzero distance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class EdgeEffectPool {
    public final Context context;
    public final int color;
    /**
     * 0 means unknown: effects created while it is 0 get no setSize call. Effects keep the size
     * they were created with, because later changes are not pushed to cached instances.
     */
    public long size = 0L;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect topEffect;
    public EdgeEffect bottomEffect;
    public EdgeEffect topStartEffect;
    public EdgeEffect bottomStartEffect;
    public EdgeEffect leftStartEffect;
    public EdgeEffect rightStartEffect;

    public EdgeEffectPool(Context context, int color) {
        this.context = context;
        this.color = color;
    }

    /**
     * True only for a non-null effect that has not finished.
     */
    public static boolean isActive(EdgeEffect edge) {
        if (edge == null) return false;
        return !edge.isFinished();
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
        boolean hasDistance = false;

        if (edgeEffect == null) {
            return false;
        } else {
            // Below API 31 the distance is taken as 0, so the result is always false there.
            float distance = Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0f;
            hasDistance = !(distance == 0f);

            return hasDistance;
        }
    }

    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        EdgeEffect edgeEffect;
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect = EdgeEffectApi31.create(context);
        } else {
            edgeEffect = new CompatEdgeEffect(context);
        }

        edgeEffect.setColor(color);
        // size packs width in the high 32 bits and height in the low 32 bits
        if (!ColorEquality.isEqual(size, 0L)) {
            // Vertical effects take the high half then the low half; horizontal ones get them
            // swapped. Example: size (100 << 32) | 40 gives setSize(100, 40) vertically and
            // setSize(40, 100) horizontally.
            if (orientation == Orientation.Vertical) {
                edgeEffect.setSize((int) (size >> 32), (int) (size & 4294967295L));
            } else {
                edgeEffect.setSize((int) (size & 4294967295L), (int) (size >> 32));
            }
        }

        return edgeEffect;
    }

    /**
     * Each getter creates its effect on the first call with the size current at that moment, and
     * afterwards returns the cached instance.
     */
    public final EdgeEffect getVerticalEffect() {
        EdgeEffect bottomEffect = this.bottomEffect;
        if (bottomEffect == null) {
            bottomEffect = this.createEdgeEffect(Orientation.Vertical);
            this.bottomEffect = bottomEffect;
        }

        return bottomEffect;
    }

    public final EdgeEffect getHorizontalEffect() {
        EdgeEffect leftEffect = this.leftEffect;
        if (leftEffect == null) {
            leftEffect = this.createEdgeEffect(Orientation.Horizontal);
            this.leftEffect = leftEffect;
        }

        return leftEffect;
    }

    public final EdgeEffect getHorizontalStartEffect() {
        EdgeEffect rightEffect = this.rightEffect;
        if (rightEffect == null) {
            rightEffect = this.createEdgeEffect(Orientation.Horizontal);
            this.rightEffect = rightEffect;
        }

        return rightEffect;
    }

    public final EdgeEffect getVerticalStartEffect() {
        EdgeEffect topEffect = this.topEffect;
        if (topEffect == null) {
            topEffect = this.createEdgeEffect(Orientation.Vertical);
            this.topEffect = topEffect;
        }

        return topEffect;
    }
}
