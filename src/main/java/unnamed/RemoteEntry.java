package unnamed;

/**
 * A stored editor draft as read back: its text, when it was saved, and the SHA-256 of the remote
 * file as it was when the draft was written.
 */
public final class RemoteEntry {
    public final String draftId;
    public final String path;
    public final String text;
    public final long version;
    public final byte[] digest;

    public RemoteEntry(String draftId, String path, String text, long version, byte[] digest) {
        this.draftId = draftId;
        this.path = path;
        this.text = text;
        this.version = version;
        this.digest = digest;
    }
}
