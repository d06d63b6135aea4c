// Stand-in for ValueBoxState (outside code): a Compose library name as the UI code calls it, a state holding one value; members generated from their callers, plain defaults.
package unnamed;

public class ValueBoxState {
    public Object value;
}
