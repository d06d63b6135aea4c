package unnamed;

import java.util.concurrent.CancellationException;

/**
 * All members are abstract except the constant b, which is i00.a.
 */
public interface j00 extends ic3 {
    i00 b = i00.a;

    void d(CancellationException cause);

    ax iterator();

    Object p();

    Object t(w84 value);

    Object u(Continuation continuation);
}
