/*
 * Presents a menu as a list and opens submenus as dialogs. initForMenu binds the menu and context,
 * and a pu1 adapter supplies the rows. onItemClick performs the clicked row's item through the
 * bound menu, so initForMenu must run before any click arrives. showSubMenu builds a SubMenuPopup
 * with its own child presenter, whose callback points back to the popup, shows the dialog, and
 * then informs this presenter's callback. Close events are forwarded to callback when one is set.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPopupPresenter implements u42, AdapterView.OnItemClickListener {
    public pu1 adapter;
    public ParentCallback callback;
    public Context context;
    public MenuItemRef menuBuilder;
    public LayoutInflater inflater;
    public ExpandedMenuView expandedMenuView;

    /**
     * The wrapper becomes the context and also supplies the inflater, so both are in place before
     * initForMenu runs.
     */
    public MenuPopupPresenter(ContextWrapper wrapper) {
        this.context = wrapper;
        this.inflater = LayoutInflater.from(wrapper);
    }

    @Override
    public final void onCloseMenu(MenuItemRef builder, boolean closePresenters) {
        ParentCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(builder, closePresenters);
        }
    }

    @Override
    public final boolean onSubMenuSelected(MenuItemState subMenuBuilder) {
        return false;
    }

    @Override
    public final void setCallback(ParentCallback callback) {
        throw null;
    }

    @Override
    public final boolean onCloseSubMenu(MenuItemState menuBuilder) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // There is nothing to refresh until an adapter exists; within this class the adapter is
        // created only in showSubMenu, for the child presenter.
        pu1 adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void initForMenu(Context context, MenuItemRef menuBuilder) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menuBuilder = menuBuilder;
        pu1 adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean showSubMenu(ViewOwner parameter) {
        boolean itemVisible;
        // A submenu with no visible items opens nothing and reports false; every other path
        // returns true.
        if (!parameter.hasVisibleItems()) {
            return false;
        }

        SubMenuPopup subMenuPopup = new SubMenuPopup();
        subMenuPopup.subMenu = parameter;
        MenuDialogBuilder dialog = new MenuDialogBuilder(parameter.context);
        MenuPopupPresenter presenter = new MenuPopupPresenter((ContextWrapper)(
                (DialogParams) dialog.params).context
        );
        subMenuPopup.presenter = presenter;
        // The child presenter reports close events to the popup rather than to this presenter's
        // callback.
        presenter.callback = subMenuPopup;

        parameter.addMenuPresenter(presenter, parameter.context);
        MenuPopupPresenter popup = subMenuPopup.presenter;
        pu1 adapter = popup.adapter;
        if (adapter == null) {
            adapter = new pu1(popup);
            popup.adapter = adapter;
        }

        ((DialogParams) dialog.params).adapter = adapter;
        ((DialogParams) dialog.params).callback = subMenuPopup;

        View view = parameter.anchorView;
        // An anchor view takes precedence; the stored coordinates are used only when the submenu
        // has no anchor view.
        if (view != null) {
            ((DialogParams) dialog.params).anchorView = view;
        } else {
            ((DialogParams) dialog.params).anchorX = parameter.anchorX;
            ((DialogParams) dialog.params).anchorY = parameter.anchorY;
        }

        ((DialogParams) dialog.params).popup = subMenuPopup;
        subMenuPopup.dialog = dialog.create();
        // The popup also receives the dismissal of its own dialog.
        subMenuPopup.dialog.setOnDismissListener(subMenuPopup);

        WindowManager.LayoutParams attrs = subMenuPopup.dialog.getWindow().getAttributes();
        attrs.type = 1003;
        // OR-ing keeps the window's existing flags while adding FLAG_ALT_FOCUSABLE_IM.
        attrs.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | attrs.flags;

        subMenuPopup.dialog.show();
        // The parent callback hears of the submenu only after the dialog is showing.
        ParentCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(parameter);
            itemVisible = true;
        } else {
            itemVisible = true;
        }

        return itemVisible;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position maps straight to a menu item; both menuBuilder and adapter must
        // already be set, or this throws NullPointerException.
        this.menuBuilder.performItem((MenuItemState)
                this.adapter.getItem(position), (u42) this, 0);
    }
}
