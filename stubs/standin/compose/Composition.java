// Stand-in for the Compose runtime (outside code): one composition (a host view or a dialog), its slot table root and node tree.
package standin.compose;

import java.util.ArrayList;

/** A root of composition: runs its content from the top on every pass and then applies remember observers and effects. */
public final class Composition {
    public final Object owner;
    public final Node rootNode = new Node();
    final Group root = new Group(0, null);
    final ComposerImpl composer = new ComposerImpl(this);
    private final ArrayList<RememberObserver> toRemember = new ArrayList<>();
    private final ArrayList<RememberObserver> toForget = new ArrayList<>();
    private final ArrayList<Object> effects = new ArrayList<>();
    private Object content;
    private LocalMap locals;
    private Runnable afterPass;
    private boolean composing;
    private boolean disposed;

    public Composition(Object owner, LocalMap locals) {
        this.owner = owner;
        this.locals = locals;
        rootNode.reset("Root");
        rootNode.composition = this;
        Recomposer.register(this);
    }

    public void setLocals(LocalMap locals) {
        this.locals = locals;
    }

    /** Called after every pass (the host syncs its Android views here). */
    public void setAfterPass(Runnable afterPass) {
        this.afterPass = afterPass;
    }

    public void setContent(Object content) {
        this.content = content;
        compose();
    }

    public boolean isComposing() {
        return composing;
    }

    /** Whether the host is on screen: a host view must be attached to a window. */
    public boolean isLive() {
        return !(owner instanceof android.view.View) || ((android.view.View) owner).isAttachedToWindow();
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void compose() {
        if (disposed || content == null || composing) {
            return;
        }
        composing = true;
        try {
            composer.beginRoot(root, rootNode, locals);
            composer.startReplaceGroup(200);
            Fn.call(content, composer, 1);
            composer.end(false);
            composer.endRoot(root, rootNode);
        } catch (RuntimeException | Error e) {
            composer.abort();
            throw e;
        } finally {
            composing = false;
        }
        dispatch();
    }

    void remembered(RememberObserver o) {
        toRemember.add(o);
    }

    void forgotten(RememberObserver o) {
        if (!toRemember.remove(o)) {
            toForget.add(o);
        }
    }

    /** Queues a SideEffect to run after the pass. */
    public void sideEffect(Object effect) {
        effects.add(effect);
    }

    private void dispatch() {
        ArrayList<RememberObserver> forget = new ArrayList<>(toForget);
        ArrayList<RememberObserver> remember = new ArrayList<>(toRemember);
        ArrayList<Object> run = new ArrayList<>(effects);
        toForget.clear();
        toRemember.clear();
        effects.clear();
        for (int i = forget.size() - 1; i >= 0; i--) {
            forget.get(i).onForgotten();
        }
        for (RememberObserver o : remember) {
            o.onRemembered();
        }
        for (Object e : run) {
            Fn.call(e);
        }
        if (afterPass != null) {
            afterPass.run();
        }
    }

    /** Leaves the composition: every remembered observer is told it was forgotten. */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        Group.forgetAll(composer, root);
        root.children.clear();
        root.slots.clear();
        rootNode.children = new ArrayList<>();
        dispatch();
        Recomposer.unregister(this);
    }
}
