// Stand-in for SpringAnimationSpec (outside code): Compose animation-core's FloatSpringSpec(dampingRatio, stiffness), given out as a MotionSpec; the stand-in's animations jump to their target, so it only holds the two.
package unnamed;

public final class SpringAnimationSpec implements MotionSpec {
    public final float dampingRatio;
    public final float stiffness;

    public SpringAnimationSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
