/*
 * Implements four small suspend lambdas, each taking a Boolean and returning a Boolean, with the
 * mode byte choosing which one. invoke and create both build a fresh instance with the same mode
 * and the given continuation, and store the argument in flag. invoke then runs invokeSuspend on
 * the new instance at once with Unit. invokeSuspend rethrows a failed result, then returns the
 * flag negated for modes 0, 2 and 3, and unchanged for mode 1.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagOperation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in all three methods; any value above 2 reaches the default branches,
     * which rebuild the instance with mode 3.
     */
    public final byte mode;
    /**
     * Argument stored by invoke or create before invokeSuspend reads it; each call stores it on
     * its own new instance rather than on this one.
     */
    public boolean flag;

    public FlagOperation(int i, Continuation continuation, byte b) {
        // Every instance created here passes arity 2, matching the two-argument invoke.
        super(i, continuation);
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                boolean value = ((Boolean) obj).booleanValue();
                // A new instance per call means this instance's flag is never overwritten by a
                // later call.
                FlagOperation op = new FlagOperation(2, (Continuation) obj2, (byte) 0);
                op.flag = value;
                Unit unit = Unit.INSTANCE;
                return op.invokeSuspend(unit);
            case 1:
                boolean value2 = ((Boolean) obj).booleanValue();
                FlagOperation op2 = new FlagOperation(2, (Continuation) obj2, (byte) 1);
                op2.flag = value2;
                Unit unit2 = Unit.INSTANCE;
                return op2.invokeSuspend(unit2);
            case 2:
                boolean value3 = ((Boolean) obj).booleanValue();
                FlagOperation op3 = new FlagOperation(2, (Continuation) obj2, (byte) 2);
                op3.flag = value3;
                Unit unit3 = Unit.INSTANCE;
                return op3.invokeSuspend(unit3);
            default:
                boolean value4 = ((Boolean) obj).booleanValue();
                FlagOperation op4 = new FlagOperation(2, (Continuation) obj2, (byte) 3);
                op4.flag = value4;
                Unit unit4 = Unit.INSTANCE;
                return op4.invokeSuspend(unit4);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                FlagOperation op = new FlagOperation(2, continuation, (byte) 0);
                op.flag = ((Boolean) obj).booleanValue();
                return op;
            case 1:
                FlagOperation op2 = new FlagOperation(2, continuation, (byte) 1);
                op2.flag = ((Boolean) obj).booleanValue();
                return op2;
            case 2:
                FlagOperation op3 = new FlagOperation(2, continuation, (byte) 2);
                op3.flag = ((Boolean) obj).booleanValue();
                return op3;
            default:
                FlagOperation op4 = new FlagOperation(2, continuation, (byte) 3);
                op4.flag = ((Boolean) obj).booleanValue();
                return op4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        boolean z = this.flag;
        switch (b) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // Example: flag true gives false here, while mode 1 below returns true for the
                // same input.
                return Boolean.valueOf(!z);
            case 1:
                ResultUtils.throwOnFailure(obj);
                return Boolean.valueOf(z);
            case 2:
                ResultUtils.throwOnFailure(obj);
                return Boolean.valueOf(!z);
            default:
                ResultUtils.throwOnFailure(obj);
                return Boolean.valueOf(!z);
        }
    }
}
