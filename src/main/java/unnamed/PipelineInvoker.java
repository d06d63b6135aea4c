/*
 * Composable lambda that passes its stored colors, clock, times, scale and filter to
 * ToggleButton.render, together with the composer and CommonUtils.interleaveBits(1), then returns
 * Unit. The constructor's last int argument is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PipelineInvoker implements Function2 {
    public final ButtonColors source;
    public final FieldDescriptor clock;
    public final long startTime;
    public final ButtonColors output;
    public final long offset;
    public final long limit;
    public final float scale;
    public final ImageFilter filter;

    public PipelineInvoker(ButtonColors buttonColors, FieldDescriptor fieldDescriptor, long j, ButtonColors buttonColors2, long j2, long j3, float f, ImageFilter imageFilter, int i) {
        this.source = buttonColors;
        this.clock = fieldDescriptor;
        this.startTime = j;
        this.output = buttonColors2;
        this.offset = j2;
        this.limit = j3;
        this.scale = f;
        this.filter = imageFilter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ToggleButton.render(this.source, this.clock, this.startTime, this.output, this.offset, this.limit, this.scale, this.filter, composer, CommonUtils.interleaveBits(1));
        return Unit.INSTANCE;
    }
}
