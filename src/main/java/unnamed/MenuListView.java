/*
 * List view for menus that maps hover and directional keys onto menu items. onHoverEvent resolves
 * the pointer to an item of the MenuAdapter, accounting for header rows, and tells the hover
 * listener when the hovered item changes. onKeyDown opens the selected item's submenu on the
 * forward key and collapses the menu on the back key. The constructor picks which D-pad arrow is
 * forward from the layout direction.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends BaseListView {
    /**
     * Both key fields hold D-pad key codes; they are set only in the constructor and compared
     * against the key code in onKeyDown.
     */
    public final byte backKey;
    public final byte forwardKey;
    public TabListener hoverListener;
    public MenuItemState hoveredItem;

    @Override
    public final boolean onHoverEvent(MotionEvent ev) {
        MenuAdapter adapter;
        int headersCount;
        MenuItemState item;
        // Hover tracking runs only while a listener is set, but the event reaches the superclass
        // either way.
        if (this.hoverListener != null) {
            ListAdapter adapter2 = getAdapter();
            // Header rows shift list positions, so the header count is subtracted. With 2 headers,
            // list position 5 is adapter item 3.
            if (adapter2 instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter2;
                headersCount = headerViewListAdapter.getHeadersCount();
                adapter = (MenuAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                adapter = (MenuAdapter) adapter2;
                headersCount = 0;
            }
            int pointToPosition;
            int i;
            // A hover exit, a point on no row, a header row, or a row at or past the adapter's
            // count all mean no item.
            if (ev.getAction() != MotionEvent.ACTION_HOVER_EXIT && (pointToPosition = pointToPosition((int) ev.getX(), (int) ev.getY())) != -1 && (i = pointToPosition - headersCount) >= 0 && i < adapter.getCount()) {
                item = adapter.getItem(i);
            } else {
                item = null;
            }
            MenuItemState menuItemState = this.hoveredItem;
            // Exit for the old item is sent before enter for the new one, and nothing is sent
            // while the pointer stays on the same item.
            if (menuItemState != item) {
                MenuItemRef menuItemRef = adapter.itemRef;
                if (menuItemState != null) {
                    this.hoverListener.onItemHoverExit(menuItemRef, menuItemState);
                }
                this.hoveredItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menuItemRef, item);
                }
            }
        }
        return super.onHoverEvent(ev);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent event) {
        MenuAdapter adapter;
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The forward key is consumed whenever a row is selected, but a click is performed only
        // for an enabled item with a submenu.
        if (listMenuItemView != null && i == this.forwardKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        // The back key clears the selection and collapses the menu through the adapter's itemRef,
        // unwrapping a header adapter as above.
        if (listMenuItemView != null && i == this.backKey) {
            setSelection(-1);
            ListAdapter adapter2 = getAdapter();
            if (adapter2 instanceof HeaderViewListAdapter) {
                adapter = (MenuAdapter) ((HeaderViewListAdapter) adapter2).getWrappedAdapter();
            } else {
                adapter = (MenuAdapter) adapter2;
            }
            adapter.itemRef.setExpanded(false);
            return true;
        }
        return super.onKeyDown(i, event);
    }

    public MenuListView(Context context, boolean z) {
        super(context, z);
        // In right-to-left layouts the arrows swap, so left opens a submenu and right goes back.
        if (View.LAYOUT_DIRECTION_RTL == context.getResources().getConfiguration().getLayoutDirection()) {
            this.forwardKey = KeyEvent.KEYCODE_DPAD_LEFT;
            this.backKey = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else {
            this.forwardKey = KeyEvent.KEYCODE_DPAD_RIGHT;
            this.backKey = KeyEvent.KEYCODE_DPAD_LEFT;
        }
    }

    public void setHoverListener(TabListener tabListener) {
        this.hoverListener = tabListener;
    }
}
