// Stand-in for CallbackNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class CallbackNode extends r62 {
    public Object end;

    public Object start;
}
