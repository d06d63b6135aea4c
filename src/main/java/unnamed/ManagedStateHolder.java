package unnamed;

/**
 * {@link sl1} that owns an {@link ly} created in {@link #d()}.
 */
public final class ManagedStateHolder extends sl1 {
    public ly inner;

    public ManagedStateHolder(final rl1 source) {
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
