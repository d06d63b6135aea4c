/*
 * Turns a click on a toolbar view into a menu item selection. The constructor builds one
 * MenuItemStub from the toolbar's context and the wrapper's title, and every click passes that
 * same item to the wrapper's window callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuItemStub menuItem;
    public final ToolbarWrapper toolbarWrapper;

    public MenuClickListener(ToolbarWrapper toolbarWrapper) {
        this.toolbarWrapper = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence title = toolbarWrapper.title;
        MenuItemStub item = new MenuItemStub();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        // The title is read only once, here, so later title changes on the wrapper do not reach
        // the item.
        item.title = title;
        this.menuItem = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        Window.Callback callback = wrapper.windowCallback;
        // Clicks are dropped while there is no window callback or the menu has not been prepared
        // yet.
        if (callback == null || !wrapper.menuPrepared) {
            return;
        }
        MenuItemStub item = this.menuItem;
        // The item is delivered with feature id 0.
        callback.onMenuItemSelected(0, item);
    }
}
