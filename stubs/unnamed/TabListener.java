// Stand-in for TabListener (outside code): appcompat's menu item hover listener as NetworkHelper's merged roles implement it.
package unnamed;

public interface TabListener {
    void scheduleNext(MenuItemRef menu, MenuItemState item);
    void cancelPending(MenuItemRef menu, MenuItemState item);
}
