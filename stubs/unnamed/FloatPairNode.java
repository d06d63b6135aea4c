// Stand-in for FloatPairNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FloatPairNode extends ModifierNode {
    public Object x;

    public Object y;
}
