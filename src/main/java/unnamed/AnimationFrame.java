/*
 * Holds one animation step: an id, an optional interpolator, a duration and a mutable progress
 * value. getInterpolatedProgress maps progress through the interpolator, or returns it unchanged
 * when none is set.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationFrame {
    public float progress;
    public final int id;
    public final Interpolator interpolator;
    public final short duration;

    public AnimationFrame(int id, Interpolator interpolator, long duration) {
        this.id = id;
        this.interpolator = interpolator;
        // The long is cut to int and then to short, so durations above 32767 wrap; for example
        // 40000 becomes -25536.
        this.duration = (short) (int) duration;
    }

    public float getScale() {
        return 1.0F;
    }

    public long getDuration() {
        return duration;
    }

    public float getInterpolatedProgress() {
        float progress = this.progress;
        TimeInterpolator interpolator = this.interpolator;
        if (interpolator != null) {
            return interpolator.getInterpolation(progress);
        }
        return progress;
    }

    public int getId() {
        return id;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
