package unnamed;

/**
 * A coroutine body whose two kinds behave identically: it checks the incoming result and finishes
 * with unit.
 */
public final class SuspendLambda2 extends w84 implements ActionCallback2 {
    // Selects which body the overrides run.
    public final byte kind;

    public SuspendLambda2(int i, ob0 continuation, byte b) {
        kind = b;
        super(i, continuation);
    }

    @Override // unnamed.ActionCallback2
    public final Object apply(Object obj) {
        byte i = this.kind;
        lr4 unit = lr4.a;
        ob0 continuation = (ob0) obj;
        switch (i) {
            case 0:
                // Each call builds a fresh instance bound to the given continuation and runs it at
                // once, so this object is never resumed itself.
                SuspendLambda2 suspendLambda2Create = (SuspendLambda2) q(continuation);
                suspendLambda2Create.t(unit);
                return unit;
            default:
                SuspendLambda2 suspendLambda2Create2 = (SuspendLambda2) q(continuation);
                suspendLambda2Create2.t(unit);
                return unit;
        }
    }

    @Override // unnamed.w84
    public final ob0 q(ob0 continuation) {
        switch (this.kind) {
            case 0:
                // The copy keeps this instance's kind.
                return new SuspendLambda2(1, continuation, (byte) 0);
            default:
                return new SuspendLambda2(1, continuation, (byte) 1);
        }
    }

    @Override // unnamed.w84
    public final Object t(Object obj) {
        switch (this.kind) {
            case 0:
                // The resumed result is checked before completing with unit.
                ResultUtils.checkResult(obj);
                return lr4.a;
            default:
                ResultUtils.checkResult(obj);
                return lr4.a;
        }
    }
}
