// Stand-in for MenuCallback (outside code): appcompat's menu builder callback as NetworkHelper's merged roles implement it.
package unnamed;

public interface MenuCallback {
    boolean hasActiveMenuItem(MenuItemRef menu, android.view.MenuItem item);
    void dismissPopup(MenuItemRef menu);
}
