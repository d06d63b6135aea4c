package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Base of the host editor's merged lambda classes (HostEditorKt): one class stands for several
 * lambdas told apart by kind, and is called with as many arguments as the lambda it plays takes
 * (none for a click handler or state initialiser, composer and flags for a composable or restart
 * block). A kind whose body is not in the recovered sources fails when called.
 */
public abstract class KindLambda implements Function0<Object>, Function1<Object, Object>, Function2<Object, Object, Object>,
        Function3<Object, Object, Object, Object> {
    public final byte kind;

    protected KindLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return call();
    }

    @Override
    public final Object invoke(Object a) {
        return call(a);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return call(a, b);
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        return call(a, b, c);
    }

    protected Object call(Object... args) {
        throw notRecovered();
    }

    /** The composer of a composable call, which passes the composer and its flags last. */
    protected static standin.compose.ComposerImpl composer(Object[] args) {
        return (standin.compose.ComposerImpl) args[args.length - 2];
    }

    /** A text button with its label, tagged for tests and for readers of the screen. */
    protected static standin.compose.Node textButton(Function0<?> onClick, String tag, String label, boolean enabled, Object composer) {
        standin.compose.Node n = standin.compose.Widgets.widget("TextButton", onClick, ModifierFactory.testTag(BaseModifier.INSTANCE, tag), label, composer);
        if (n != null) {
            n.enabled = enabled;
        }
        return n;
    }

    protected final IllegalStateException notRecovered() {
        return new IllegalStateException(getClass().getSimpleName() + " kind " + kind + ": body not recovered");
    }
}
