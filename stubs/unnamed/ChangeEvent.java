// Stand-in for ChangeEvent (outside code): a change with its key, notified when a ChangeFilter matches it.
package unnamed;

public abstract class ChangeEvent {
    public Object key;

    public abstract void notifyChange();
}
