// Stand-in for ButtonState (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ButtonState implements RowPolicy {
    public VerticalAlignment alignment;
}
