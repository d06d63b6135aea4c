/*
 * Suspend lambda of arity 2 bound to a KexStateMachine owner and a mode byte. invoke builds a
 * fresh copy through create with the caller's continuation and runs it with Unit as the result. In
 * invokeSuspend every mode hands result to xc0.G, reads owner.config and returns Boolean.TRUE with
 * no suspension point, so each run completes on its first resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ScopeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create keeps 0 through 10 as they are and turns any other value into 11; for example a mode
     * of 15 yields a copy with mode 11.
     */
    public final byte mode;
    public final KexStateMachine owner;

    public ScopeLambda(KexStateMachine owner, Continuation c, byte mode) {
        // Arity 2 matches the two parameters of the Function2 invoke.
        super(2, c);
        this.mode = mode;
        this.owner = owner;
    }

    @Override public final Object invoke(Object scope, Object continuation) {
        // scope must be a vs0 or the cast throws ClassCastException; the copy, not this instance,
        // is what runs.
        return ((ScopeLambda)this.create(((vs0)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * scope is not stored; the copy carries only owner, mode and cont.
     */
    @Override public final Continuation create(Object scope, Continuation cont) {
        switch (this.mode) {
            case 0:
                return new ScopeLambda(this.owner, cont, (byte) 0);
            case 1:
                return new ScopeLambda(this.owner, cont, (byte) 1);
            case 2:
                return new ScopeLambda(this.owner, cont, (byte) 2);
            case 3:
                return new ScopeLambda(this.owner, cont, (byte) 3);
            case 4:
                return new ScopeLambda(this.owner, cont, (byte) 4);
            case 5:
                return new ScopeLambda(this.owner, cont, (byte) 5);
            case 6:
                return new ScopeLambda(this.owner, cont, (byte) 6);
            case 7:
                return new ScopeLambda(this.owner, cont, (byte) 7);
            case 8:
                return new ScopeLambda(this.owner, cont, (byte) 8);
            case 9:
                return new ScopeLambda(this.owner, cont, (byte) 9);
            case 10:
                return new ScopeLambda(this.owner, cont, (byte) 10);
            default:
                return new ScopeLambda(this.owner, cont, (byte) 11);
        }
    }

    /**
     * The mode changes nothing here: all twelve branches run the same three steps and give the
     * same result.
     */
    @Override public final Object invokeSuspend(Object result) {
        KexStateMachine owner = this.owner;
        switch (this.mode) {
            case 0: {
                // result goes to xc0.G before anything else, the first step in every branch.
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 1: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 2: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 3: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 4: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 5: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 6: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 7: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 8: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 9: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            case 10: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
            default: {
                xc0.G(result);
                TaggedWrapper config = owner.config;
                return Boolean.TRUE;
            }
        }
    }
}
