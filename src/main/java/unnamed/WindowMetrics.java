/*
 * A value class pairing integer window bounds with a density factor. The Rect constructor converts
 * to IntBounds, so equality and hashing work on bounds values.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final IntBounds _bounds;
    public final float density;

    public WindowMetrics(IntBounds bounds, float density) {
        this._bounds = bounds;
        this.density = density;
    }

    public WindowMetrics(Rect bounds, float density) {
        this(new IntBounds(bounds), density);
    }

    /**
     * Builds a new Rect on each call, so changes callers make to it do not reach this object.
     */
    public final Rect getBounds() {
        IntBounds bounds = this._bounds;
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class<?> otherClass = other != null ? other.getClass() : null;
        if (!WindowMetrics.class.equals(otherClass)) {
            return false;
        }
        WindowMetrics other2 = (WindowMetrics) other;
        // Density is compared with ==, so two NaN densities are never equal.
        return Objects2.areEqual(this._bounds, other2._bounds) && this.density == other2.density;
    }

    @Override
    public final int hashCode() {
        // Combines the bounds hash, multiplied by 31, with the density hash.
        return Float.hashCode(this.density) + (this._bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this._bounds + ", density=" + this.density + ")";
    }
}
