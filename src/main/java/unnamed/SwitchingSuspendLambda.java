/*
 * Two-argument suspend lambda that reads one of two preference values from a TsnetManager: variant
 * 0 returns the primary value and any other variant the secondary. invoke builds a fresh instance
 * bound to the caller's continuation through create and runs it, so each call gets its own
 * coroutine state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte variant;
    public final TsnetManager source;

    public SwitchingSuspendLambda(TsnetManager tsnetManager, Continuation completion, byte variant) {
        super(2, completion);
        this.variant = variant;
        this.source = tsnetManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        switch (b) {
            case 0:
                // The coroutine scope is not used by the body; only the continuation is carried
                // into the new instance.
                return ((SwitchingSuspendLambda) create(scope, completion)).invokeSuspend(unit);
            default:
                return ((SwitchingSuspendLambda) create(scope, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        byte b = this.variant;
        TsnetManager tsnetManager = this.source;
        switch (b) {
            case 0:
                return new SwitchingSuspendLambda(tsnetManager, completion, (byte) 0);
            default:
                // Any variant other than 0 is normalised to 1, which still selects the secondary
                // read.
                return new SwitchingSuspendLambda(tsnetManager, completion, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        TsnetManager tsnetManager = this.source;
        switch (b) {
            case 0:
                // The incoming result is checked before any read happens.
                Outcomes.rethrowIfFailed(obj);
                return tsnetManager.prefs.readPrimary();
            default:
                Outcomes.rethrowIfFailed(obj);
                return tsnetManager.prefs.readSecondary();
        }
    }
}
