/*
 * A Kotlin suspend lambda written out by hand: invoke builds a fresh copy bound to the given
 * continuation through create, then runs invokeSuspend, which calls the session's onClosed once
 * and finishes with Unit without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The coroutine started after a session closes: it runs the session's onClosed step. */
public final class CloseOnCompleteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClosableSession session;
    public final byte kind;

    public CloseOnCompleteLambda(ClosableSession session, Continuation completion, byte kind) {
        super(2, completion);
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance so continuations are not shared; session and kind carry
        // over unchanged.
        return new CloseOnCompleteLambda(session, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CloseOnCompleteLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before onClosed runs.
        kotlin.ResultKt.throwOnFailure(result);
        session.onClosed();
        return Unit.INSTANCE;
    }
}
