/*
 * A draw node that caches one draw result in a shared DrawCacheScope and rebuilds it lazily. The
 * constructor links the holder back to this node. draw rebuilds the result under read observation
 * only when drawn is false. Every change callback except onReset goes through invalidateDraw,
 * which clears the cache and requests a redraw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawingNode extends NodeLink implements DrawNode, DrawContextProvider, ObservingNode {
    public boolean drawn;
    public final DrawCacheScope holder;
    public Function1 renderer;

    public DrawingNode(DrawCacheScope holder, Function1 renderer) {
        this.holder = holder;
        this.renderer = renderer;
        holder.node = this;
    }

    @Override
    public final void onDensityChanged() {
        invalidateDraw();
    }

    @Override
    public final void onReset() {}

    @Override
    public final void onLayoutDirectionChanged() {
        invalidateDraw();
    }

    @Override
    public final void onMeasureResultChanged() {
        invalidateDraw();
    }

    @Override
    public final void draw(DrawContentScope scope) {
        boolean drawn = this.drawn;
        DrawCacheScope holder = this.holder;
        // Rebuilds the cached draw result under read observation after an invalidation.
        if (!drawn) {
            holder.drawResult = null;
            // The InlineAction must store a result in holder.drawResult. The result was nulled
            // just above, so a stale one cannot pass the check below.
            ResultUtils.observeReads(this, new InlineAction(this, holder, (byte) 19));
            if (holder.drawResult == null) {
                throw Strings.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            // Set only after a result exists, so a build that throws leaves drawn false and is
            // retried on the next draw.
            this.drawn = true;
        }
        DrawResult result = holder.drawResult;
        result.getClass();
        ((Function1) result.block).invoke(scope);
    }

    // Drops the cached draw result and requests a redraw.
    public final void invalidateDraw() {
        drawn = false;
        holder.drawResult = null;
        StateCollector.invalidate(this);
    }

    @Override
    public final void onObservedReadsChanged() {
        invalidateDraw();
    }

    @Override
    public final ScreenDensity getCanvas() {
        return FlowKt.requireLayoutNode(this).density;
    }

    @Override
    public final long getSize() {
        // The size comes from the coordinator found with argument 4 and is copied before it is
        // returned.
        return MiscUtilKt.copyPackedRaw(FlowKt.requireCoordinator(this, 4).size);
    }

    @Override
    public final MeasureScope2 getLayoutDirection() {
        return FlowKt.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onInvalidated() {
        invalidateDraw();
    }
}
