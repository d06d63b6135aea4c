// Stand-in for Compose's Clipboard (androidx.compose.ui.platform) as the paste code calls it: the Android clipboard of a context.
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardAccess {
    private final ClipboardManager manager;

    public ClipboardAccess(Context context) {
        this.manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public ClipEntry getEntry() {
        android.content.ClipData clip = manager.getPrimaryClip();
        return clip == null ? null : new ClipEntry(clip);
    }

    /** getClipEntry as the compiled paste code calls it: the primary clip, or null; it never suspends. */
    public ClipEntry readClip() {
        return getEntry();
    }

    public void setEntry(ClipEntry entry) {
        manager.setPrimaryClip(entry.getClipData());
    }
}
