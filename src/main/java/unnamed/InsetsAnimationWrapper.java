/*
 * Adapts a platform WindowInsetsAnimation to AnimationFrame by forwarding each override to it.
 * getScale returns its alpha, getDuration its duration in milliseconds, getInterpolatedProgress
 * its interpolated fraction and getId its type mask, while setProgress writes its fraction.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationWrapper extends AnimationFrame {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationWrapper(WindowInsetsAnimation animation) {
        // The superclass receives 0, null and 0L because the overrides here read the wrapped
        // animation instead.
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public final float getScale() {
        return this.animation.getAlpha();
    }

    @Override
    public final long getDuration() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedProgress() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getId() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setProgress(float fraction) {
        this.animation.setFraction(fraction);
    }
}
