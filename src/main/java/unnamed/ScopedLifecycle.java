/*
 * Lifecycle controller that builds and initializes a ByteData helper in onCreate and applies it to
 * the context after prepare in onStart. onCreate must run first, because onStart and onDestroy
 * dereference helper and throw on null.
 */
package unnamed;

public final class ScopedLifecycle extends ControllerBase {
    public ByteData helper;

    public ScopedLifecycle(ArrayBackedBuffer context) {
        super(context);
    }

    @Override
    public final void onStart() {
        prepare();
        helper.apply(context);
    }

    @Override
    public final void onStop() {
        active = false;
    }

    @Override
    public final void onCreate() {
        helper = new ByteData(context);
        helper.initialize();
        active = false;
    }

    @Override
    public final void onDestroy() {
        helper.getClass();
    }
}
