// Stand-in for AnimationState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface AnimationState {
    default Object getValue() {
        return null;
    }
}
