/*
 * Abstract base that joins dl1 with Continuation and CoroutineScope; both g() and i() return its
 * context, which is the given context plus this object. j() takes a result, wraps a Throwable that
 * y23.a finds into a v50, and passes it to e0. i0 sends plain values to r0 and v50 failures to q0,
 * and subclasses may override both hooks, which do nothing by default. s0 starts block y with
 * receiver h in the way selected by the nd0 ordinal.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public abstract class h0 extends dl1 implements Continuation, CoroutineScope {
    public final CoroutineContext i;

    public h0(final CoroutineContext wc, final boolean b) {
        super(b);
        // The vf1.h element of the given context goes to a0 before i is built, so i is the given
        // context with this object added.
        this.a0((qk1)wc.v(vf1.h));
        this.i = wc.plus(this);
    }

    @Override
    public final String L() {
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void Z(final w50 w) {
        dd0.H(this.i, w);
    }

    @Override
    public String f0() {
        return super.f0();
    }

    @Override
    public final void i0(final Object o) {
        if (!(o instanceof v50)) {
            this.r0(o);
            return;
        }
        final v50 v = (v50)o;
        // The flag passed to q0 is true exactly when v50's int at offset v50.b, read with
        // getIntVolatile, equals 1.
        this.q0(v.a, il.a.getIntVolatile(v, v50.b) == 1);
    }

    public void q0(final Throwable t, final boolean b) {
    }

    public void r0(final Object o) {
    }

    @Override
    public final void j(final Object o) {
        final Throwable a = y23.a(o);
        Object o2 = o;
        if (a != null) {
            o2 = new v50(a, false);
        }
        final Object e0 = this.e0(o2);
        // When e0 returns w10.J nothing more happens; any other result is passed to A.
        if (e0 == w10.J) {
            return;
        }
        this.A(e0);
    }

    @Override
    public final CoroutineContext g() {
        return this.i;
    }

    @Override
    public final CoroutineContext i() {
        return this.i;
    }

    public final void s0(final nd0 nd0, final h0 h, final Function2 y) {
        final int ordinal = nd0.ordinal();
        final Unit a = Unit.INSTANCE;
        // Ordinal 0 starts y through uj1.S and sends any throwable to r9.B. Ordinal 1 returns
        // without running y. Ordinal 2 resumes qd0.w(qd0.n(h, this, y)) with Unit. Ordinal 3 runs
        // y on the calling thread. Any other ordinal calls kq1.b().
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        kq1.b();
                        return;
                    }
                    Object o;
                    try {
                        final CoroutineContext context = this.i;
                        // The value returned by e40.m1 is passed back to e40.d1 in finally, so it
                        // is restored even when y throws.
                        final Object m1 = e40.m1(context, null);
                        try {
                            // A block that is not a BaseContinuationImpl goes through qd0.R;
                            // otherwise e40.s0(2, y) runs first and y is invoked directly.
                            if (!(y instanceof BaseContinuationImpl)) {
                                o = qd0.R(y, h, this);
                            }
                            else {
                                e40.s0(2, y);
                                o = y.invoke(h, this);
                            }
                        }
                        finally {
                            e40.d1(context, m1);
                        }
                    }
                    catch (final Throwable t) {
                        // A yi0 is unwrapped to its f field, and the throwable is passed to j
                        // through xc0.q.
                        this.j(xc0.q(t instanceof yi0 ? ((yi0)t).f : t));
                        return;
                    }
                    // j runs only when y returned a value; a COROUTINE_SUSPENDED return leaves
                    // completion to a later resume.
                    if (o != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        this.j(o);
                    }
                    return;
                }
                y.getClass();
                qd0.w(qd0.n(h, this, y)).j(a);
            }
            return;
        }
        try {
            uj1.S(qd0.w(qd0.n(h, this, y)), a);
        }
        catch (final Throwable t) {
            r9.B(this, t);
            throw null;
        }
    }
}
