/*
 * Applies tree edits to IconSet nodes through a cursor. push saves current on stack and descends
 * into the given node, pop restores the saved parent, and insert, move and update act on whatever
 * node is current. onReuse prepares the current node to be used again: it reattaches its view,
 * runs its modifier callbacks, gives it a new id and moves its registrations from the old id to
 * the new one. reset returns the cursor to root and clears root's children.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class NodeRecycler implements MeasureBounds {
    public final IconSet root;
    /**
     * Holds the ancestors of current. Every pop must match an earlier push, because pop on an
     * empty stack calls remove(-1) and ArrayList throws IndexOutOfBoundsException.
     */
    public final ArrayList stack;
    public Object current;

    public NodeRecycler(IconSet iconSet) {
        this.root = iconSet;
        this.stack = new ArrayList();
        this.current = iconSet;
    }

    @Override
    public final void insertChild(int index, Object obj) {
        IconSet iconSet = (IconSet) obj;
        ((IconSet) this.current).insertAt(index, iconSet);
    }

    @Override
    public final void push(Object obj) {
        this.stack.add(this.current);
        this.current = obj;
    }

    @Override
    public final void onReuse() {
        IconSet iconSet = (IconSet) this.current;
        KexOwner modifiers = iconSet.modifiers;
        // A detached node is only logged, and the reuse steps still run.
        if (!iconSet.isAttached()) {
            Logger.log("onReuse is only expected on attached node");
        }
        NativeView nativeView = iconSet.view;
        if (nativeView != null) {
            View child = nativeView.child;
            // A child view that is not attached to this view is added back; if it is already
            // attached, the drawer dispatches instead.
            if (child.getParent() != nativeView) {
                nativeView.addView(child);
            } else {
                nativeView.drawer.dispatch();
            }
        }
        TableStore owner = iconSet.owner;
        if (owner != null) {
            owner.markActiveReused(false);
        }
        iconSet.pendingReset = false;
        // A deactivated node only has its flag cleared. Otherwise attached links from head get
        // three full passes, onRelease then onAttach then onDetach, and each pass finishes before
        // the next begins.
        if (iconSet.deactivated) {
            iconSet.deactivated = false;
        } else {
            NodeLink head = (NodeLinkRef) iconSet.modifiers.head;
            for (NodeLink nodeLink = head; nodeLink != null; nodeLink = nodeLink.next) {
                if (nodeLink.attached) {
                    nodeLink.onRelease();
                }
            }
            for (NodeLink nodeLink = head; nodeLink != null; nodeLink = nodeLink.next) {
                if (nodeLink.attached) {
                    nodeLink.onAttach();
                }
            }
            for (; head != null; head = head.next) {
                if (head.attached) {
                    head.onDetach();
                }
            }
        }
        // The old id is kept because the rect manager unregistration, the layout node map and the
        // autofill cache all key on it before the new id takes over.
        int oldId = iconSet.id;
        RootHost rootHost = iconSet.host;
        if (rootHost != null) {
            RectManager rectManager = rootHost.getRectManager();
            if (rectManager != null) {
                rectManager.unregister(iconSet);
            }
        }
        // addAndGet returns the value after the increment, so a shared counter at 41 gives this
        // node id 42 and the counter is left at 42.
        iconSet.id = IdGenerator.counter.addAndGet(1);
        RootHost rootHost2 = iconSet.host;
        if (rootHost2 != null) {
            rootHost2.getLayoutNodes_2().remove(oldId);
            rootHost2.getLayoutNodes_2().put(iconSet.id, iconSet);
        }
        // resetNode walks the links from tail to head, the reverse of the passes above.
        for (NodeLink nodeLink = (NodeLink) modifiers.tail; nodeLink != null; nodeLink = nodeLink.previous) {
            nodeLink.resetNode();
        }
        modifiers.update();
        // The reuse callback runs only when the modifiers report mask 8.
        if (modifiers.hasMask(8)) {
            iconSet.onReuseCallback();
        }
        IconSet.onCleanup(iconSet);
        RootHost rootHost3 = iconSet.host;
        if (rootHost3 != null) {
            AutofillManager autofillManager = rootHost3.getAutofillManager_2();
            if (autofillManager != null) {
                RootHost autofillHost = autofillManager.host;
                StateHolder stateHolder = autofillManager.stateHolder;
                AutofillCache autofillCache = autofillManager.cache;
                // The old id is reported hidden only if the cache tracked it. The new id is added
                // and reported visible only when the node's config contains property r.
                if (autofillCache.contains(oldId)) {
                    stateHolder.notifyViewVisibility(autofillHost, oldId, false);
                }
                NodeInfo nodeInfo = iconSet.findNodeInfo();
                if (nodeInfo != null && nodeInfo.config.contains(SemanticsProperties.r)) {
                    autofillCache.add(iconSet.id);
                    stateHolder.notifyViewVisibility(autofillHost, iconSet.id, true);
                }
            }
        }
        RootHost rootHost4 = iconSet.host;
        if (rootHost4 != null) {
            RectManager rectManager2 = rootHost4.getRectManager();
            if (rectManager2 != null) {
                // Registration comes last, after the id change, mirroring the unregistration done
                // under the old id.
                rectManager2.register(iconSet);
            }
        }
    }

    @Override
    public final void insertTopDown(int index, Object obj) {
        IconSet iconSet = (IconSet) obj;
    }

    @Override
    public final void onEnd() {
        // End is forwarded to the root's host, whichever node is current.
        RootHost rootHost = this.root.host;
        if (rootHost != null) {
            rootHost.onEnd();
        }
    }

    @Override
    public final void updateChildAt(int index, int count, int offset) {
        ((IconSet) this.current).updateAt(index, count, offset);
    }

    @Override
    public final Object peek() {
        return this.current;
    }

    @Override
    public final void moveChild(int from, int to) {
        ((IconSet) this.current).moveAt(from, to);
    }

    /**
     * Clears the ancestor stack first so that the next pop cannot return a node from before the
     * reset.
     */
    public final void reset() {
        this.stack.clear();
        this.current = this.root;
        this.root.clearChildren();
    }

    @Override
    public final void pop() {
        ArrayList stack = this.stack;
        this.current = stack.remove(stack.size() - 1);
    }
}
