package unnamed;

/**
 * Holds the state whose view AnimationRedrawListener redraws on each animation frame.
 */
public final class AnimationOwner {
    public Object state;
}
