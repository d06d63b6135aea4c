// Stand-in for AnimationSpec (outside code): Compose animation-core's FloatAnimationSpec, the spec of one float dimension of an animation.
package unnamed;

public interface AnimationSpec extends MotionSpec {
    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getEndVelocity(float initialValue, float targetValue, float initialVelocity);

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);
}
