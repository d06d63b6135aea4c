package unnamed;

import java.util.List;

// Passes the layout direction on to the owner and lays out an empty result.
public final class MeasurePolicyWrapper implements MeasurePolicy {
    public final HostView owner;
    public final LayoutDirection layoutDirection;

    public MeasurePolicyWrapper(HostView owner, LayoutDirection layoutDirection) {
        this.owner = owner;
        this.layoutDirection = layoutDirection;
    }

    @Override // unnamed.MeasurePolicy
    public final ViewStateProvider measure(DensityProvider3 scope, List measurables, long constraints) {
        // Pushing the direction to the owner is the only effect.
        owner.setParentLayoutDirection(layoutDirection);
        LayoutFlags policy = new LayoutFlags((byte) 12);
        // The result is always 0 by 0 with an empty map, whatever the measurables or constraints.
        return scope.layout(0, 0, EmptyMaps.EMPTY, policy);
    }
}
