/*
 * Wraps either an action menu item view (mode 0) or an overflow button (mode 1) as a touch
 * forwarder, and each override switches on that mode. getItemData finds the popup that touches are
 * forwarded to. For mode 0 it comes from the action button popup of the item's popup source
 * controller; for mode 1 it comes from the overflow controller's overflow popup. invokeItem
 * activates the item, or opens the overflow, and reports whether a popup is now showing.
 * toggleOverflow closes the overflow for the button unless an open is pending.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHelper extends TouchForwarder
{
    public final View view;
    // 0 for an action menu item view, 1 for the overflow button
    public final byte mode;

    public ActionMenuItemHelper(ActionMenuItemView view)
    {
        // The item view is both the forwarding source handed to the superclass and the view that
        // later casts read.
        super(view);
        this.mode = 0;
        this.view = view;
    }

    @Override
    public final ShowablePopup getItemData()
    {
        PopupMenuView popup = null;
        switch(this.mode)
        {
            case 0:
            {
                // The source is cast to MenuPopupSource, so any other PopupSource type throws
                // ClassCastException here.
                PopupSource source = ((ActionMenuItemView) this.view).s;
                if(source != null)
                {
                    PopupHelper helper = ((MenuPopupSource) source).controller.actionButtonPopup;
                    if(helper != null)
                    {
                        popup = helper.getPopup();
                    }
                }
                // Null when the item has no source or its controller has no action button popup.
                return popup;
            }
            default:
            {
                PopupHelper helper = ((OverflowButton) this.view).controller.overflowPopup;
                return helper != null ? helper.getPopup() : popup;
            }
        }
    }

    @Override
    public final boolean invokeItem()
    {
        switch(this.mode)
        {
            case 0:
            {
                ActionMenuItemView itemView = (ActionMenuItemView) this.view;
                MenuItemInvoker invoker = itemView.q;
                // Returns true only when the invoker exists, accepts item n, and afterwards a
                // popup is showing; otherwise false.
                if(invoker != null && invoker.invoke(itemView.n))
                {
                    ShowablePopup popup = this.getItemData();
                    if(popup != null && popup.isShowing())
                    {
                        return true;
                    }
                }
                return false;
            }
            default:
            {
                ((OverflowButton) this.view).controller.openOverflow();
                return true;
            }
        }
    }

    @Override
    public final boolean toggleOverflow()
    {
        switch(this.mode)
        {
            case 1:
            {
                OverflowMenuController controller = ((OverflowButton) this.view).controller;
                boolean stopped;
                // While an open is pending nothing is closed and false is returned; otherwise the
                // overflow is closed and true is returned.
                if(controller.pendingOpen != null)
                {
                    stopped = false;
                }
                else
                {
                    controller.closeOverflow();
                    stopped = true;
                }
                return stopped;
            }
            default:
                return super.toggleOverflow();
        }
    }

    /**
     * The button kept for the casts can differ from the view given to the superclass as the
     * forwarding source.
     */
    public ActionMenuItemHelper(OverflowButton button, OverflowButton source)
    {
        super(source);
        this.mode = 1;
        this.view = button;
    }
}
