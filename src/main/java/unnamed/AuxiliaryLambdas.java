package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Merged composable lambdas of the app held by the ComposableBlock constants of ComposeUtilsKt (kinds 29).
 * Their bodies are not in the recovered sources; invoking one reports which kind is missing.
 */
public final class AuxiliaryLambdas implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final byte kind;

    public AuxiliaryLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalStateException("AuxiliaryLambdas kind " + kind + ": body not recovered");
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        throw new IllegalStateException("AuxiliaryLambdas kind " + kind + ": body not recovered");
    }
}
