/*
 * Wraps another ow: each call to a reads offsetSource, truncates it to an int and subtracts it
 * from the first and third arguments before delegating. With offset 10, a(50, 2, 80) calls
 * delegate.a(40, 2, 70).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class OffsetFloatInterpolator implements ow {
    public final Function0 offsetSource;
    public final ow delegate;

    public OffsetFloatInterpolator(Function0 task, MeasureScope2 measureScope, ow owVar) {
        this.offsetSource = task;
        this.delegate = owVar;
    }

    @Override // unnamed.ow
    public final float a(float f, float f2, float f3) {
        float intValue = ((Number) this.offsetSource.invoke()).intValue();
        return this.delegate.a(f - intValue, f2, f3 - intValue);
    }
}
