package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The terminal's behaviour settings: scrollback length, bold as bright, URL detection, keeping the
 * screen on, the right Alt and Delete key modes, whether Ctrl+Enter sends a line feed, and the
 * largest pinch-zoom scale.
 */
public final class ThemeState {
    /** The scrollback lengths offered; any length from 200 to 10000 is kept. */
    public static final List<Integer> scrollbackOptions = Collections.unmodifiableList(Arrays.asList(500, 1000, 2000, 5000, 10000));
    /** The largest pinch-zoom scales offered; any scale from 1.5 to 5.0 is kept. */
    public static final List<Float> pinchZoomOptions = Collections.unmodifiableList(Arrays.asList(1.5F, 2.0F, 2.5F, 3.0F, 4.0F, 5.0F));

    public static final int DEFAULT_SCROLLBACK_LINES = 1000;
    public static final float DEFAULT_PINCH_ZOOM = 2.0F;

    public final int scrollbackLines;
    public final boolean boldAsBright;
    public final boolean autoDetectUrls;
    public final boolean keepScreenOn;
    public final RightAltMode rightAltMode;
    public final DelKeyMode delKeyMode;
    public final boolean ctrlEnterLineFeed;
    public final float pinchZoom;

    public ThemeState(int scrollbackLines, boolean boldAsBright, boolean autoDetectUrls, boolean keepScreenOn,
            RightAltMode rightAltMode, DelKeyMode delKeyMode, boolean ctrlEnterLineFeed, float pinchZoom) {
        rightAltMode.getClass();
        delKeyMode.getClass();
        this.scrollbackLines = scrollbackLines;
        this.boldAsBright = boldAsBright;
        this.autoDetectUrls = autoDetectUrls;
        this.keepScreenOn = keepScreenOn;
        this.rightAltMode = rightAltMode;
        this.delKeyMode = delKeyMode;
        this.ctrlEnterLineFeed = ctrlEnterLineFeed;
        this.pinchZoom = pinchZoom;
    }

    /**
     * Each set bit in mask keeps the current value instead of the argument, in field order: 1
     * scrollback, 2 bold as bright, 4 URLs, 8 keep screen on, 16 right Alt, 32 Delete key, 64
     * Ctrl+Enter, 128 pinch zoom.
     */
    public static ThemeState copy(ThemeState state, int scrollbackLines, boolean boldAsBright, boolean autoDetectUrls,
            boolean keepScreenOn, RightAltMode rightAltMode, DelKeyMode delKeyMode, boolean ctrlEnterLineFeed, float pinchZoom,
            int mask) {
        return new ThemeState(
                (mask & 1) != 0 ? state.scrollbackLines : scrollbackLines,
                (mask & 2) != 0 ? state.boldAsBright : boldAsBright,
                (mask & 4) != 0 ? state.autoDetectUrls : autoDetectUrls,
                (mask & 8) != 0 ? state.keepScreenOn : keepScreenOn,
                (mask & 16) != 0 ? state.rightAltMode : rightAltMode,
                (mask & 32) != 0 ? state.delKeyMode : delKeyMode,
                (mask & 64) != 0 ? state.ctrlEnterLineFeed : ctrlEnterLineFeed,
                (mask & 128) != 0 ? state.pinchZoom : pinchZoom);
    }

    /** A scrollback length outside 200..10000 or a scale outside 1.5..5.0 becomes its default. */
    public final ThemeState normalized() {
        int lines = 200 <= this.scrollbackLines && this.scrollbackLines <= 10000 ? this.scrollbackLines : DEFAULT_SCROLLBACK_LINES;
        float zoom = 1.5F <= this.pinchZoom && this.pinchZoom <= 5.0F ? this.pinchZoom : DEFAULT_PINCH_ZOOM;
        return copy(this, lines, false, false, false, null, null, false, zoom, 126);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeState)) {
            return false;
        }
        ThemeState other = (ThemeState) obj;
        return this.scrollbackLines == other.scrollbackLines && this.boldAsBright == other.boldAsBright
                && this.autoDetectUrls == other.autoDetectUrls && this.keepScreenOn == other.keepScreenOn
                && this.rightAltMode == other.rightAltMode && this.delKeyMode == other.delKeyMode
                && this.ctrlEnterLineFeed == other.ctrlEnterLineFeed && Float.compare(this.pinchZoom, other.pinchZoom) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.scrollbackLines, this.boldAsBright, this.autoDetectUrls, this.keepScreenOn, this.rightAltMode,
                this.delKeyMode, this.ctrlEnterLineFeed, this.pinchZoom);
    }

    @Override
    public String toString() {
        return "ThemeState(scrollbackLines=" + this.scrollbackLines + ", boldAsBright=" + this.boldAsBright + ", autoDetectUrls="
                + this.autoDetectUrls + ", keepScreenOn=" + this.keepScreenOn + ", rightAltMode=" + this.rightAltMode
                + ", delKeyMode=" + this.delKeyMode + ", ctrlEnterLineFeed=" + this.ctrlEnterLineFeed + ", pinchZoom="
                + this.pinchZoom + ")";
    }
}
