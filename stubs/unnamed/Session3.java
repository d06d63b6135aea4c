// Stand-in for Session3 (outside code): Compose animation's Animatable (initial value, converter, visibility threshold); the stand-in snaps to targets, no frames.
package unnamed;

public class Session3 {
    public final MotionSpec converter;
    public final Object visibilityThreshold;
    public final ValueTrack track;

    public Session3(Object initialValue, MotionSpec converter, Object visibilityThreshold, int defaults) {
        this.converter = converter;
        this.visibilityThreshold = visibilityThreshold;
        this.track = new ValueTrack(initialValue);
    }

    public Object getValue() {
        return this.track.value;
    }

    public void snapTo(Object target) {
        this.track.value = target;
    }
}
