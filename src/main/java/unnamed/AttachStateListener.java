/*
 * Handles attach-state events for one target, whose type is chosen by kind. Kind 0 registers the
 * holder's ComponentCallbacks on the application context when the view attaches and unregisters
 * them on detach, and the registered flag keeps the two calls paired. Kinds 1 and 2 remove a
 * global layout listener on detach. Kind 3 disposes its holder unless an ancestor is a pooling
 * container. Any other kind cancels a DetachCallback. Kinds 1, 2 and the default case also remove
 * this listener from the view, so they run only once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.Iterator;

import website.sung.mangossh.R;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final byte kind;
    public final Object target;

    public AttachStateListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void releaseFirst(View view) {
    }

    private final void releaseSecond(View view) {
    }

    private final void releaseThird(View view) {
    }

    private final void releaseFourth(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Only kind 0 reacts to attachment; every other kind does nothing here.
        switch (kind) {
            case 0:
                ComponentCallbacksHolder componentCallbacksHolder = (ComponentCallbacksHolder) this.target;
                Context context = view.getContext();
                // The flag stops a second attach from registering the same callbacks twice, and
                // the detach branch clears it only after a matching unregister.
                if (!componentCallbacksHolder.registered) {
                    context.getApplicationContext().registerComponentCallbacks(componentCallbacksHolder.callbacks);
                    componentCallbacksHolder.registered = true;
                    return;
                }
                return;
            default:

        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        byte b = kind;
        final Object target = this.target;
        switch (b) {
            case 0:
                ComponentCallbacksHolder componentCallbacksHolder = (ComponentCallbacksHolder) target;
                Context context = view.getContext();
                if (componentCallbacksHolder.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(componentCallbacksHolder.callbacks);
                    componentCallbacksHolder.registered = false;
                }
                return;
            case 1:
                ViewTreeHolder viewTreeHolder = (ViewTreeHolder) target;
                ViewTreeObserver viewTreeObserver = viewTreeHolder.treeObserver;
                if (viewTreeObserver != null) {
                    // Listeners cannot be removed through a ViewTreeObserver that is no longer
                    // alive, so the view's current observer replaces it before the removal.
                    if (!viewTreeObserver.isAlive()) {
                        viewTreeHolder.treeObserver = view.getViewTreeObserver();
                    }
                    viewTreeHolder.treeObserver.removeGlobalOnLayoutListener(viewTreeHolder.layoutListener);
                }
                // Removing itself makes this a one-shot detach handler, so a later reattach and
                // detach will not run the removal again.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                ViewTreeHolder2 viewTreeHolder2 = (ViewTreeHolder2) target;
                ViewTreeObserver viewTreeObserver2 = viewTreeHolder2.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        viewTreeHolder2.treeObserver = view.getViewTreeObserver();
                    }
                    // Same steps as kind 1, applied to the second holder type.
                    viewTreeHolder2.treeObserver.removeGlobalOnLayoutListener(viewTreeHolder2.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 3:
                ParentHolder parentHolder = (ParentHolder) target;
                ViewParent parent = parentHolder.getParent();
                // stays alive while any ancestor is marked as a pooling container
                for (Iterator it = ViewParents.generateSequence(PoolingTags.parentOf, parent).iterator(); it.hasNext();) {
                    ViewParent next = (ViewParent) it.next();
                    if (!(next instanceof View)) {
                        continue;
                    }
                    View view2 = (View) next;
                    view2.getClass();
                    Object tag = view2.getTag(R.id.is_pooling_container_tag);
                    // A missing tag or a tag that is not a Boolean counts as false, so only an
                    // explicit true stops the disposal.
                    if (!(tag instanceof Boolean)) {
                        tag = null;
                    }
                    Boolean bool = (Boolean) tag;
                    if (bool != null ? bool.booleanValue() : false) {
                        return;
                    }
                }
                // Reached only when no View ancestor carries a true pooling-container tag.
                parentHolder.dispose();
                return;
            default:
                // Any kind other than 0 to 3 lands here: the listener removes itself first and
                // then cancels the callback, passing null.
                view.removeOnAttachStateChangeListener(this);
                ((DetachCallback) target).cancel(null);
                return;
        }
    }
}
