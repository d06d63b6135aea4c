// Stand-in for FlingAnimationState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FlingAnimationState {
    default Object reverseIfNeeded(Object p0) {
        return null;
    }

    default Object toOffset(float p0) {
        return null;
    }
}
