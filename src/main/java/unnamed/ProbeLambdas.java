package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The host editor's disposable effect for its connection check (kind 0): leaving the screen cancels the check. */
public final class ProbeLambdas implements Function1<Object, Object> {
    public final ProbeState probe;
    public final byte kind;

    public ProbeLambdas(ProbeState probe, byte kind) {
        this.probe = probe;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        if (kind != 0) {
            throw new IllegalStateException("no probe effect " + kind);
        }
        return (Function0<Unit>) () -> {
            probe.cancel();
            return Unit.INSTANCE;
        };
    }
}
