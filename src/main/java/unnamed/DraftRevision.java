package unnamed;

import java.util.List;

/**
 * A stored draft offered for restore: its text, when it was saved, whether the remote file changed
 * since, the line diff against the loaded text, and the remote digest the draft was based on.
 */
public final class DraftRevision {
    public final String content;
    public final long savedAt;
    public final boolean remoteChanged;
    public final List diff;
    public final byte[] baseline;

    public DraftRevision(String content, long savedAt, boolean remoteChanged, List diff, byte[] baseline) {
        this.content = content;
        this.savedAt = savedAt;
        this.remoteChanged = remoteChanged;
        this.diff = diff;
        this.baseline = baseline;
    }
}
