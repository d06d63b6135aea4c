package unnamed;

import java.util.ArrayList;

/**
 * One frame: the scroll offset it is drawn at, its segments, width and scale, the frame time in
 * milliseconds, and a flag that FrameDrawCallback always sets.
 */
public final class FrameState {
    public final int scrollOffset;
    public final ArrayList segments;
    public final float width;
    public final float scale;
    public final long frameTimeMillis;
    public final boolean flag;

    public FrameState(int scrollOffset, ArrayList segments, float width, float scale, long frameTimeMillis, boolean flag) {
        this.scrollOffset = scrollOffset;
        this.segments = segments;
        this.width = width;
        this.scale = scale;
        this.frameTimeMillis = frameTimeMillis;
        this.flag = flag;
    }
}
