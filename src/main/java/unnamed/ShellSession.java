/*
 * Controller that creates and opens an RsaSignature session on start and attaches it to the
 * context on resume. start must run before resume or ensureSession, because both dereference the
 * session and would throw NullPointerException on null.
 */
package unnamed;

public final class ShellSession extends ControllerBase {
    public RsaSignature session;

    public ShellSession(ArrayBackedBuffer componentContext) {
        super(componentContext);
    }

    @Override
    public final void resume() {
        prepare();
        this.session.attach(this.context);
    }

    @Override
    public final void start() {
        RsaSignature handle = new RsaSignature(this.context);
        this.session = handle;
        handle.open();
        this.pending = false;
    }

    @Override
    public final void clear() {
        this.pending = false;
    }

    @Override
    public final void ensureSession() {
        this.session.getClass();
    }
}
