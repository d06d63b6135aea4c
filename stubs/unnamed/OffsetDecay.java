// Stand-in for OffsetDecay (outside code): a Compose decay animation of an Offset: where a fling from startValue at a velocity comes to rest.
package unnamed;

public class OffsetDecay {
    /** The packed Offset the fling starts from. */
    public long startValue;

    /** The exponential decay rate (per second). */
    public float friction = 1.0f;

    /** The resting position: start plus velocity over the decay rate, per axis. */
    public long compute(long start, long velocity, float friction) {
        return PackedOffset.plus(start, PackedOffset.divide(friction, velocity));
    }
}
