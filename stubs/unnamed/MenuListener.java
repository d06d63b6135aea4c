// Stand-in for MenuListener (outside code): appcompat's menu listeners as NetworkHelper's merged roles call them.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuListener {
    public MenuOwner owner;

    public void dismissPopup(MenuItemRef menu) {
    }

    /** The activity side that holds the menu host. */
    public static class MenuOwner {
        public MenuHost menuHost;
    }

    /** The menu host with its registered menu providers. */
    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuProviderEntry> providers = new CopyOnWriteArrayList<>();
    }
}
