// Stand-in for FlingAnimationState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FlingAnimationState {
    default Object reverseIfNeeded(Object p0) {
        return standin.compose.Mods.orNull("FlingAnimationState.reverseIfNeeded", p0);
    }

    default Object toOffset(float p0) {
        return null;
    }
}
