/*
 * Value holder for a text preview of a remote file: its path, its text, a truncated flag and an
 * optional total size in bytes. equals, hashCode and toString all use these four fields.
 */
package unnamed;

public final class RemoteTextPreview {
	public final String path;
	public final String text;
	public final boolean truncated;
	public final Long totalSizeBytes;
	public RemoteTextPreview(String path, String text, boolean truncated, Long totalSizeBytes) {
		this.path = path;
		this.text = text;
		this.truncated = truncated;
		this.totalSizeBytes = totalSizeBytes;
	}
	public boolean equals(Object obj) {
		// The same instance is equal without any field checks. Otherwise text is compared with
		// String.equals, truncated with ==, and path and size through nn.k.
		if (this != obj) {
			if (!(obj instanceof RemoteTextPreview)) {
				return false;
			}
			RemoteTextPreview other = (RemoteTextPreview) obj;
			if (!nn.k(path, other.path) || !text.equals(other.text) || truncated != other.truncated || !nn.k(totalSizeBytes, other.totalSizeBytes)) {
				return false;
			}
		}
		return true;
	}

	public int hashCode() {
		int combine = HashUtils.combine(path.hashCode() * 31, 31, text);
		// A null totalSizeBytes adds 0 to the hash.
		int combine2 = HashUtils.combine(combine, 31, truncated) + (totalSizeBytes == null ? 0 : totalSizeBytes.hashCode());
		return combine2;
	}
	public String toString() {
		// For example, path a, text b, truncated false and no size give RemoteTextPreview(path=a,
		// text=b, truncated=false, totalSizeBytes=null).
		StringBuilder builder = Strings.startBuilder("RemoteTextPreview(path=", path, ", text=", text, ", truncated=");
		builder.append(truncated);
		builder.append(", totalSizeBytes=");
		builder.append(totalSizeBytes);
		builder.append(")");
		return builder.toString();
	}
}
