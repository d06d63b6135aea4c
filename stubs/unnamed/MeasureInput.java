// Stand-in for MeasureInput (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class MeasureInput {
    public Object actions;

    public Object first;

    public Object index;

    public Object second;

    public Object tree;
}
