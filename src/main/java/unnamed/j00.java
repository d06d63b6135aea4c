/*
 * Interface over ic3 with i00.a as b. It declares d, which takes a CancellationException, an ax
 * iterator, and methods p, t and u; u takes a Continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface j00 extends ic3 {
    i00 b = i00.a;

    void d(CancellationException cause);

    ax iterator();

    Object p();

    Object t(SuspendLambda value);

    Object u(Continuation continuation);
}
