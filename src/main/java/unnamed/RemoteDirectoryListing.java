/*
 * Immutable record of one listed remote path, holding a session id, the path, its entry list and a
 * truncated flag, with value equality.
 */
package unnamed;

import java.util.List;

public final class RemoteDirectoryListing {
    public final String sessionId;
    public final String path;

    public final boolean truncated;
    public final List entries;

    /**
     * sessionId and path are null-checked here, but entries is not; equals calls entries.equals,
     * so a null list fails there. The list is held by reference, so changing it later changes
     * equality and hash.
     */
    public RemoteDirectoryListing(String sessionId,
                                  String path,
                                  List entries,
                                  boolean truncated) {
        sessionId.getClass();
        path.getClass();
        this.sessionId = sessionId;
        this.path = path;
        this.entries = entries;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object o) {
        // Entries are compared with the list's own equals, which under the List contract is
        // element by element and order-sensitive.
        if (this != o) {
            if(o instanceof RemoteDirectoryListing) {
                RemoteDirectoryListing other = (RemoteDirectoryListing) o;
                if ((nn.k(this.sessionId, other.sessionId)) &&
                        nn.k(this.path, other.path) &&
                        this.entries.equals(other.entries) &&
                        this.truncated == other.truncated) {
                    return true;
                }

                return false;
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines sessionId, path and entries with multiplier 31, then adds the truncated flag's
        // hash unscaled.
        int result = HashUtils.hashString(this.sessionId.hashCode() * 0x1F, 0x1F, this.path);
        result = HashUtils.hashList(this.entries, result, 0x1F);
        return Boolean.hashCode(this.truncated) + result;
    }

    @Override
    public final String toString() {
        return "RemoteDirectoryListing(sessionId=" + this.sessionId + ", path=" + this.path + ", entries=" + this.entries + ", truncated=" + this.truncated + ")";
    }
}
