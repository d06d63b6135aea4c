package unnamed;

/**
 * {@link ControllerBase} that owns an {@link ly} created in {@link #d()}.
 */
public final class ManagedStateHolder extends ControllerBase {
    public ly inner;

    public ManagedStateHolder(final ArrayBackedBuffer source) {
        super(source);
    }

    @Override
    public final void b() {
        b = false;
    }

    @Override
    public final void c() {
        // Throws NullPointerException if d() has not yet created inner.
        inner.getClass();
    }

    /** Creates the inner {@link ly} from {@code a} and starts it. */
    @Override
    public final void d() {
        inner = new ly(a);
        inner.d();
        b = false;
    }

    @Override
    public final void e() {
        // Like c(), this needs inner from an earlier d().
        a();
        inner.f(a);
    }
}
