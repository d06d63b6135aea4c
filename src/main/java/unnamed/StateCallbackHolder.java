package unnamed;

/**
 * Holds one two-argument callback in a public, mutable field.
 */
public final class StateCallbackHolder extends BaseNode implements NodeMarker {
    public BinaryFunction callback;
}
