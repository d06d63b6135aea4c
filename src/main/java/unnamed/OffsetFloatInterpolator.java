package unnamed;

public final class OffsetFloatInterpolator implements ow {
    public final Task offsetSource;
    public final ow delegate;

    public OffsetFloatInterpolator(Task task, MeasureScope2 measureScope, ow owVar) {
        this.offsetSource = task;
        this.delegate = owVar;
    }

    @Override // unnamed.ow
    public final float a(float f, float f2, float f3) {
        // The offset is read on every call and truncated, so 12.7 becomes 12.
        float intValue = ((Number) this.offsetSource.a()).intValue();
        return this.delegate.a(f - intValue, f2, f3 - intValue);
    }
}
