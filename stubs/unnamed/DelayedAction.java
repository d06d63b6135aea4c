// Stand-in for DelayedAction (outside code): appcompat's delayed submenu switch, posted by the hover listener.
package unnamed;

public class DelayedAction implements Runnable {
    public final Object owner;
    public final MenuEntryHolder next;
    public final MenuItemState item;
    public final MenuItemRef menu;

    public DelayedAction(Object owner, MenuEntryHolder next, MenuItemState item, MenuItemRef menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
    }
}
