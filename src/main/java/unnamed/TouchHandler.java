/*
 * Holds a touch delegate that must be set before use. getDelegate returns it, and calls
 * throwUninitialized naming onTouchEvent while it is still null. The DispatchHub is created with
 * this handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TouchHandler implements TouchInputHandler {
    public boolean flag;
    public final DispatchHub hub;
    public ViewActionCallback delegate;
    public SwitchCallback switchCallback;

    public TouchHandler() {
        this.hub = new DispatchHub(this);
    }

    public final Function1 getDelegate() {
        ViewActionCallback delegate = this.delegate;
        if (delegate == null) {
            CallbackRef.throwUninitialized("onTouchEvent");
            throw null;
        }

        return delegate;
    }
}
