// Stand-in for TrackReader (outside code): the Compose magnifier's position reader, giving the animated value's current value.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TrackReader implements Function0 {
    public final ValueTrack track;
    public final byte kind;

    public TrackReader(ValueTrack track, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.track.getValue();
    }
}
