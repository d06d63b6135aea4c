/*
 * Receives a frame time and submits a new FrameState to the frame sink. The state holds the
 * screen's scroll offset negated, the stored segments, width and scale. The scroll offset is read
 * on every call, so each frame reflects the scroll at that moment.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FrameDrawCallback implements Function1 {
    public final FrameSink frameSink;

    public final ArrayList segments;

    public final float width;
    public final float scale;
    public final TerminalScreen timeSource;

    public FrameDrawCallback(FrameSink sink, TerminalScreen terminalScreen, ArrayList arrayList, float f, float f2) {
        this.frameSink = sink;
        this.timeSource = terminalScreen;
        this.segments = arrayList;
        this.width = f;
        this.scale = f2;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long; anything else fails the cast or the unboxing.
        long longValue = (Long) obj;
        // The frame time arrives in nanoseconds and is passed on in milliseconds.
        this.frameSink.submit(new FrameState(-this.timeSource.getScrollOffset(), this.segments, this.width, this.scale, longValue / 1000000L, true));
        return Unit.INSTANCE;
    }
}
