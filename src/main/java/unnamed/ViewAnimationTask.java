/*
 * A Runnable with two behaviours, chosen by which constructor built it. Variant 0 closes a popup
 * menu and may open a submenu item. Variant 1 applies bounds to a view and then starts a fade
 * animator. All four stored values are plain Objects, cast in run according to the variant.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationTask implements Runnable {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Note the field order: the NetworkHelper goes into fourth, and the config, menu state and
     * item reference go into first, second and third.
     */
    public ViewAnimationTask(NetworkHelper networkHelper, ConnectionConfig connectionConfig, MenuItemState menuItemState, MenuItemRef menuItemRef) {
        this.variant = (byte) 0;
        this.fourth = networkHelper;
        this.first = connectionConfig;
        this.second = menuItemState;
        this.third = menuItemRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                // The holder comes from the helper's target field; the cast fails if that target
                // is not a ViewTreeHolder.
                ViewTreeHolder toolbarHelper = (ViewTreeHolder) ((NetworkHelper) fourthValue).target;
                MenuItemState subMenu = (MenuItemState) secondValue;
                ConnectionConfig popup = (ConnectionConfig) firstValue;
                if (popup != null) {
                    // closing is set true only for the duration of the menu close, so anything
                    // that checks it can tell a close made here from other closes.
                    toolbarHelper.closing = true;
                    popup.menu.close(false);
                    toolbarHelper.closing = false;
                }
                // The item is performed, with flag 4, only when it is enabled and has a submenu;
                // otherwise nothing further happens.
                if (subMenu.isEnabled() && subMenu.hasSubMenu()) {
                    ((MenuItemRef) thirdValue).performItem(subMenu, null, 4);
                    return;
                }
                return;
            default:
                // The bounds are applied before the animator starts, so the first animation frame
                // already sees the new geometry.
                ViewTransitions.applyBounds((View) firstValue, (TransitionState) secondValue, (BoundsPair) thirdValue);
                ((ValueAnimator) fourthValue).start();
                return;
        }
    }

    /**
     * The fields are stored in the order run casts them for variant 1: view, transition state,
     * bounds, animator.
     */
    public ViewAnimationTask(View view, TransitionState transitionState, BoundsPair rects, ValueAnimator fadeIn) {
        this.variant = (byte) 1;
        this.first = view;
        this.second = transitionState;
        this.third = rects;
        this.fourth = fadeIn;
    }
}
