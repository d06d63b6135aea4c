// Stand-in for ParentCallback (outside code): appcompat's menu presenter callback as NetworkHelper's merged roles implement it: a menu closed, a submenu opened.
package unnamed;

public interface ParentCallback {
    void dispatchSelected(MenuItemRef menu, boolean allMenusAreClosing);
    boolean isDelegated(MenuItemRef subMenu);
}
