// Stand-in for SelectionBinding (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class SelectionBinding {
    public Object metrics;

    public Object paint;

    public Object screen;

    public Object selection;
}
