/*
 * Two-argument function over ExitState values. It returns true only when both arguments are the
 * same state and that state is PostExit; INSTANCE is the shared copy.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostExitCheck extends Lambda implements Function2 {
    public static final PostExitCheck INSTANCE = new PostExitCheck(2);

    @Override
    public final Object invoke(Object a, Object b) {
        ExitState state1 = (ExitState) a;
        ExitState state2 = (ExitState) b;
        return state1 == state2 && state2 == ExitState.PostExit;
    }

    public PostExitCheck(int arity) {
        super(arity);
    }
}
