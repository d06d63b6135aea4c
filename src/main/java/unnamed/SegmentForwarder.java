/*
 * Adapter that passes each accepted segment and its int argument unchanged to a SegmentHandler
 * delegate.
 */
package unnamed;

public final class SegmentForwarder implements SegmentSink {
    public final SegmentHandler delegate;

    @Override
    public final void accept(SegmentBase segment, int i) {
        this.delegate.accept(segment, i);
    }

    public SegmentForwarder(SegmentHandler handler) {
        this.delegate = handler;
    }
}
