/*
 * Tracks a drag that extends a text selection by turning pointer deltas into selection positions
 * for a SelectionHandler. onStart records the starting position and a reference value taken from
 * the layout coordinates. onDelta adds up the movement and asks the handler to update the
 * selection, and onStop or onCancel end the selection and reset the recorded positions. Apart from
 * the startSelection call in onStart, each handler call is gated on SettingsPolicies.isEnabledAt,
 * given the handler and the long read from velocityProvider.
 */
package unnamed;

public final class FlingGestureHandler implements DragGestureObserver {
    public final ValueProvider velocityProvider;
    public final ValueProvider offsetProvider;
    public final SelectionHandler decay;
    /**
     * lastOffset is the last selection position the handler accepted, and lastVelocity is
     * coordinates.N(0L) taken at that moment. accumulatedDelta is the drag movement not yet
     * accepted.
     */
    public long lastOffset;
    public long lastVelocity;
    public long accumulatedDelta;
    public SelectionAdjuster dragVelocity;

    public FlingGestureHandler(ValueProvider velocityProvider, ValueProvider offsetProvider, SelectionHandler decay) {
        this.velocityProvider = velocityProvider;
        this.offsetProvider = offsetProvider;
        this.decay = decay;
        // Both packed halves are NaN: no position recorded yet.
        this.lastOffset = 9205357640488583168L;
        this.lastVelocity = 9205357640488583168L;
        this.accumulatedDelta = 0L;
        this.dragVelocity = EqualityPolicy.defaultAdjuster;
    }

    @Override
    public final void onStart(long startTime, SelectionAdjuster velocity) {
        this.dragVelocity = velocity;
        LayoutCoordinates coordinates = (LayoutCoordinates) offsetProvider.get();
        // Detached coordinates end onStart at once. Null coordinates skip the start but still
        // reach the check below.
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                return;
            }
            SelectionAdjuster adjuster = this.dragVelocity;
            decay.startSelection(coordinates, startTime, adjuster, true);
            this.lastOffset = startTime;
            lastVelocity = coordinates.N(0L);
        }
        long longValue = ((Number) velocityProvider.get()).longValue();
        if (SettingsPolicies.isEnabledAt(decay, longValue)) {
            this.accumulatedDelta = 0L;
            return;
        }
    }

    @Override
    public final void onStop() {
        long longValue = ((Number) velocityProvider.get()).longValue();
        SelectionHandler handler = this.decay;
        if (SettingsPolicies.isEnabledAt(handler, longValue)) {
            handler.endSelection();
        }
        this.lastOffset = 9205357640488583168L;
        this.lastVelocity = 9205357640488583168L;
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onDelta(long delta) {
        LayoutCoordinates coordinates = (LayoutCoordinates) this.offsetProvider.get();
        if (coordinates != null && coordinates.isAttached()) {
            long longValue = ((Number) this.velocityProvider.get()).longValue();
            SelectionHandler handler = this.decay;
            if (SettingsPolicies.isEnabledAt(handler, longValue)) {
                this.accumulatedDelta = PackedOffset.plus(this.accumulatedDelta, delta);
                // newOffset = lastOffset + accumulatedDelta − (change in N(0L) since the last
                // accept). For example, lastOffset (10,10), accumulated (5,0) and a shift of (2,0)
                // give (13,10).
                long diff = PackedOffset.minus(coordinates.N(0L), this.lastVelocity);
                long newOffset = PackedOffset.minus(PackedOffset.plus(this.lastOffset, this.accumulatedDelta), diff);
                // If the handler rejects the update, accumulatedDelta is kept, so the next delta
                // builds on it.
                if (handler.updateSelection(coordinates, newOffset, this.lastOffset, this.dragVelocity, true)) {
                    this.lastOffset = newOffset;
                    this.lastVelocity = coordinates.N(0L);
                    this.accumulatedDelta = 0L;
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        long longValue = ((Number) this.velocityProvider.get()).longValue();
        SelectionHandler handler = this.decay;
        if (SettingsPolicies.isEnabledAt(handler, longValue)) {
            handler.endSelection();
        }
        this.lastOffset = 9205357640488583168L;
        this.lastVelocity = 9205357640488583168L;
    }
}
