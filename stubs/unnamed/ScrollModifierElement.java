// Stand-in for ScrollModifierElement (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ScrollModifierElement {
    public ScrollModifierElement() {
    }

    // Compose foundation's ScrollingContainerElement: the scroll node's settings as the scroll modifier passes them.
    public Object flingBehavior;
    public Object overscrollEffect;
    public Object interactionSource;
    public Object orientation;
    public Object state;
    public Object bringIntoViewSpec;
    public boolean enabled;
    public boolean reverseDirection;

    public ScrollModifierElement(Object flingBehavior, Object overscrollEffect, Object interactionSource, Object orientation,
            Object state, Object bringIntoViewSpec, boolean enabled, boolean reverseDirection) {
        this.flingBehavior = flingBehavior;
        this.overscrollEffect = overscrollEffect;
        this.interactionSource = interactionSource;
        this.orientation = orientation;
        this.state = state;
        this.bringIntoViewSpec = bringIntoViewSpec;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
    }
}
