/*
 * Function0 singleton that returns System.nanoTime() boxed as a Long on each invoke; the
 * constructor arguments only describe that target to FunctionReferenceImpl, naming System.nanoTime
 * with signature nanoTime()J.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NanoTimeClock extends FunctionReferenceImpl implements Function0 {
    public static final NanoTimeClock NANO_TIME;

    @Override public final Object invoke() {
        return Long.valueOf(System.nanoTime());
    }

    static {
        NanoTimeClock clock = new NanoTimeClock(0, System.class, "nanoTime", "nanoTime()J", 0);
        NANO_TIME = clock;
    }

    public NanoTimeClock(int clockType, Class clazz, String methodName, String methodSig, int accessFlags) {
        super(clockType, clazz, methodName, methodSig, accessFlags);
    }
}
