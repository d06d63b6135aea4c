/*
 * Adapts the platform ContentInfo to the ContentInfoCompat interface by forwarding source, clip
 * and flags to it, and returns the wrapped object on request.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoWrapper implements ContentInfoCompat {
    public final ContentInfo contentInfo;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        // Calling getClass on a null argument throws NullPointerException, so a wrapper is never
        // built around null.
        contentInfo.getClass();
        this.contentInfo = (ContentInfo) contentInfo;
    }

    @Override // unnamed.ContentInfoCompat
    public final int getSource() {
        return this.contentInfo.getSource();
    }

    @Override // unnamed.ContentInfoCompat
    public final ClipData getClip() {
        return this.contentInfo.getClip();
    }

    @Override // unnamed.ContentInfoCompat
    public final int getFlags() {
        return this.contentInfo.getFlags();
    }

    @Override // unnamed.ContentInfoCompat
    public final ContentInfo getContentInfo() {
        return this.contentInfo;
    }

    public final String toString() {
        // The text shows the wrapped platform object inside the compat label.
        return "ContentInfoCompat{" + this.contentInfo + "}";
    }
}
