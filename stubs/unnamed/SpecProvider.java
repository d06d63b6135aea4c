// Stand-in for SpecProvider (outside code): Compose animation-core's Animations, the float spec of each dimension of a vectorized animation.
package unnamed;

public interface SpecProvider {
    MotionSpec get(int index);
}
