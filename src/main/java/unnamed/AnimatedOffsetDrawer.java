/*
 * Draws an animated long value, read as a colour, for a node. drawContent asks the transition host
 * to animate between two supplier-provided targets. It starts from the value remembered in
 * sizeState.lastValue when that state is specified. A value held in sizeState's cache may replace
 * the result, and the result is written back to lastValue while the state is animated. It is then
 * drawn through DrawUtils.drawOffset unless its alpha is zero.
 */
package unnamed;

public final class AnimatedOffsetDrawer extends NodeLink implements ContentDrawer {
    public ColorStateA colorA;
    public ColorStateB colorB;
    public TransitionHost transition;

    public SizeState sizeState;

    @Override
    public final void drawContent(rp1 drawScope) {
        long animatedValue;
        long finalColor;

        drawScope.beginDraw();
        TransitionHost transitionHost = this.transition;

        ValueSupplier supplierA = new ValueSupplier(this, (byte) 0);

        SizeState sizeState = this.sizeState;
        ColorValue initialColor;
        // Only a specified sizeState contributes a starting value; otherwise animate receives null
        // as its initial value.
        if (sizeState.isSpecified()) {
            long lastValue = sizeState.lastValue;
            initialColor = new ColorValue(lastValue);
        } else {
            initialColor = null;
        }

        ValueSupplier supplierB = new ValueSupplier(this, (byte) 1);

        AnimationState animationState = transitionHost.animate(supplierA, initialColor, null, supplierB);

        SizeState sizeStateB = this.sizeState;
        long currentColor = ((ColorValue) animationState.getValue()).value;

        ConcurrentCache tracker = sizeStateB.cache;
        boolean trackerMatches = false;

        // The cached value overrides the transition's value only when the state is animated and
        // the cache's appended flag reads true.
        if (sizeStateB.isAnimated()) {
            boolean flag = (Boolean) ((MutableFlag) tracker.appended).getValue();
            if (flag) {
                trackerMatches = true;
            }
        }

        if (trackerMatches) {
            finalColor = ((ColorValue) ((MutableFlag) tracker.orphans).getValue()).value;
        } else {
            finalColor = currentColor;
        }

        boolean isAnimated = sizeStateB.isAnimated();
        if (isAnimated) {
            sizeStateB.lastValue = finalColor;
        }

        animatedValue = finalColor;

        // A fully transparent result draws nothing, so the method returns before any drawing call.
        if (ColorValue.alpha(animatedValue) == 0f) {
            return;
        }

        TransitionData dataA = this.colorA.data;
        TransitionData dataB = this.colorB.data;

        DrawUtils.drawOffset(drawScope, animatedValue, 0L, 0L, 0f, null, 126);
    }
}
