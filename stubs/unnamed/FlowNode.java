// Stand-in for FlowNode (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FlowNode extends NodeLink {
    public Object host;

    public Object mode;

    public Object target;
}
