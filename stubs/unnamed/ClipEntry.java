// Stand-in for Compose's ClipEntry (androidx.compose.ui.platform): one clipboard item, the Android ClipData.
package unnamed;

import android.content.ClipData;

public final class ClipEntry {
    private final ClipData clipData;

    public ClipEntry(ClipData clipData) {
        this.clipData = clipData;
    }

    public ClipData getClipData() {
        return clipData;
    }

    /** The same ClipData, as Kotlin callers read it (clip). */
    public ClipData getClip() {
        return clipData;
    }
}
