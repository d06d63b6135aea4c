// Stand-in for MotionSpec (outside code): Compose animation's TwoWayConverter of a value to its animation vector.
package unnamed;

public interface MotionSpec {
}
