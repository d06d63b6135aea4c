/*
 * Expands a menu item's action view inside a Toolbar and collapses it again. Expanding attaches m
 * and the item's action view, stores the action view in n, and moves every other child except f
 * and views with viewType 2 into J. Collapsing removes n and m, clears n, and re-adds the views
 * kept in J. expandedItem records which item is expanded. initForMenu collapses it before
 * switching menus, and updateMenuView collapses it once the item is no longer in the menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
    public MenuItemRef menu;
    /**
     * Null when no item is expanded; set by expand and cleared by collapse.
     */
    public MenuItemState expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onCloseMenu(MenuItemRef menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean collapseItemActionView(MenuItemState menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        // n holds the action view stored during expand; a CollapsibleView is told it collapsed
        // before it is removed.
        View expandedView = toolbar.n;
        if (expandedView instanceof CollapsibleView) {
            ((ActionMenuItem) (CollapsibleView) expandedView).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.n);
        toolbar.removeView(toolbar.m);
        toolbar.n = null;
        // restore the views hidden while the action view was expanded
        ArrayList arrayList = toolbar.J;
        // Expand moved children into J from the last index down, so walking J from its end re-adds
        // them in their original relative order. Example: A, B, C are stored as [C, B, A] and come
        // back as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        // The item's flag is cleared and its menu notified only after the toolbar views are
        // restored.
        menuItemImpl.actionViewExpanded = false;
        menuItemImpl.menu.onItemsChanged(false);
        toolbar.t();
        return true;
    }

    @Override
    public final boolean expandItemActionView(MenuItemState menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        View view = toolbar.m;
        // m is first detached from any other ViewGroup parent, because addView fails for a view
        // that already has a parent.
        if (view.getParent() != toolbar) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            toolbar.addView(toolbar.m);
        }
        View actionView = menuItemImpl.getActionView();
        toolbar.n = actionView;
        this.expandedItem = menuItemImpl;
        // The same detach-then-add rule applies to the action view; it is skipped when the view is
        // already in this toolbar.
        if (actionView.getParent() != toolbar) {
            if (actionView.getParent() instanceof ViewGroup) {
                ((ViewGroup) actionView.getParent()).removeView(actionView);
            }
            ToolbarLayoutParams layoutParams = Toolbar.h();
            layoutParams.gravity = 8388611 | (toolbar.s & 112);
            // viewType 2 marks the action view so the hiding loop below keeps it.
            layoutParams.viewType = 2;
            actionView.setLayoutParams(layoutParams);
            toolbar.addView(actionView);
        }
        // hide every other child except the menu view while expanded
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            // The loop walks from the last child down so that removeViewAt does not shift indices
            // still to be visited.
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.f) {
                toolbar.removeViewAt(childCount);
                toolbar.J.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemImpl.actionViewExpanded = true;
        menuItemImpl.menu.onItemsChanged(false);
        View view2 = toolbar.n;
        // A CollapsibleView is told it expanded only after the other views are hidden and the item
        // is flagged.
        if (view2 instanceof CollapsibleView) {
            ((ActionMenuItem) (CollapsibleView) view2).wrappedView.onActionViewExpanded();
        }
        toolbar.t();
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(ViewOwner subMenu) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuItemRef menuBuilder) {
        MenuItemState menuItemImpl;
        MenuItemRef menuBuilder2 = this.menu;
        // An expanded item is collapsed against the old menu before the new one is adopted, so no
        // action view outlives its menu.
        if (menuBuilder2 != null && (menuItemImpl = this.expandedItem) != null) {
            menuBuilder2.collapseItemActionView(menuItemImpl);
        }
        this.menu = menuBuilder;
    }

    @Override
    public final void updateMenuView() {
        if (this.expandedItem != null) {
            MenuItemRef menuBuilder = this.menu;
            if (menuBuilder != null) {
                // If the expanded item is still one of the menu's items nothing changes; if it is
                // missing, or there is no menu, it is collapsed. Example: items [a, b] with c
                // expanded collapses c.
                int size = menuBuilder.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            this.collapseItemActionView(this.expandedItem);
        }
    }
}
