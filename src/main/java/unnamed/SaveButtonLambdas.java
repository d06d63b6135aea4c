package unnamed;

import kotlin.jvm.functions.Function3;

/** The content of the host editor's save button (kind 0), which shows the connection check's state. Its body is not in the recovered sources. */
public final class SaveButtonLambdas implements Function3<Object, Object, Object, Object> {
    public final ProbeState probe;
    public final byte kind;

    public SaveButtonLambdas(ProbeState probe, byte kind) {
        this.probe = probe;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        throw new IllegalStateException("SaveButtonLambdas kind " + kind + ": body not recovered");
    }
}
