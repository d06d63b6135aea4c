/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. The delegate is cast to
 * FilterCallback for kind 0 and to KeyMap for any other kind.
 */
package unnamed;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class DelegatePredicate implements Predicate {
    public final byte kind;
    public final Function1 delegate;

    public DelegatePredicate(Function1 action, byte b) {
        this.kind = b;
        this.delegate = action;
    }

    @Override
    public final boolean test(Object object) {
        int kind = this.kind;
        Function1 delegate = this.delegate;
        Boolean result = kind != 0 ? (Boolean)((KeyMap)delegate).invoke(object) : (Boolean)((FilterCallback)delegate).invoke(object);
        // Unboxing happens here, so a delegate that returns null throws NullPointerException.
        return result;
    }
}
