/*
 * Wraps an empty coroutine body as a one-argument function. invoke treats its argument as a
 * Continuation, builds a fresh instance through create, and runs invokeSuspend with Unit.
 * invokeSuspend only passes the incoming result to ResultUtils.checkResult and returns Unit. The
 * kind byte is copied into each instance create makes, but kind 0 and every other value run
 * identical code.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SuspendLambda2 extends SuspendLambda implements Function1<Object, Object> {
    // Selects which body the overrides run.
    public final byte kind;

    /**
     * i is handed to SuspendLambda as the arity. create always passes 1, matching the single
     * Continuation argument.
     */
    public SuspendLambda2(int i, Continuation continuation, byte b) {
        super(i, continuation);
        kind = b;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        byte i = this.kind;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                // The new instance is bound to the caller's continuation, not this one. invoke
                // returns Unit itself and ignores the value invokeSuspend gives back.
                SuspendLambda2 suspendLambda2Create = (SuspendLambda2) create(continuation);
                suspendLambda2Create.invokeSuspend(unit);
                return unit;
            default:
                SuspendLambda2 suspendLambda2Create2 = (SuspendLambda2) create(continuation);
                suspendLambda2Create2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override // unnamed.w84
    public final Continuation create(Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each created instance keeps the same kind, so a chain of invoke calls never
                // switches branch.
                return new SuspendLambda2(1, continuation, (byte) 0);
            default:
                return new SuspendLambda2(1, continuation, (byte) 1);
        }
    }

    @Override // unnamed.w84
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Any exception raised by checkResult for the incoming result propagates before
                // Unit is returned.
                ResultUtils.checkResult(obj);
                return Unit.INSTANCE;
            default:
                ResultUtils.checkResult(obj);
                return Unit.INSTANCE;
        }
    }
}
