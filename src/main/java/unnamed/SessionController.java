/*
 * Ties a ByteData session to lifecycle callbacks: onStart builds and starts a new one from the
 * context, and onResume resumes it once ensureReady has run. onResume and checkSession assume
 * onStart has already run, and otherwise fail on a null session.
 */
package unnamed;

public final class SessionController extends ControllerBase {
    public ByteData session;

    @Override
    public final void checkSession() {
        // getClass() serves only as a null check, throwing NullPointerException when no session
        // has been started.
        this.session.getClass();
    }

    @Override
    public final void onResume() {
        ensureReady();
        session.resume(context);
    }

    @Override
    public final void onStart() {
        // Every onStart replaces the previous session with a fresh one and clears pending.
        session = new ByteData(context);
        session.start();
        pending = false;
    }

    @Override
    public final void onStop() {
        pending = false;
    }

    public SessionController(ArrayBackedBuffer componentContext) {
        super(componentContext);
    }
}
