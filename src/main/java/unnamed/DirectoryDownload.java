/*
 * Immutable transfer request naming a session id, a remote path and a destination tree Uri;
 * getSessionId exposes the session, and equals, hashCode and toString all cover the three fields.
 */
package unnamed;

import android.net.Uri;

public final class DirectoryDownload implements TransferRequest {
    public final String sessionId;
    public final String remotePath;
    public final Uri destinationTree;

    /**
     * The Uri comes first in the parameter list although it is stored and printed last.
     */
    public DirectoryDownload(Uri destinationTree, String sessionId, String remotePath) {
        super();
        this.sessionId = sessionId;
        this.remotePath = remotePath;
        this.destinationTree = destinationTree;
    }

    @Override public final String getSessionId() {
        return this.sessionId;
    }

    @Override public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof DirectoryDownload)) {
            return false;
        }

        if(!nn.k(this.sessionId, ((DirectoryDownload)other).sessionId)) {
            return false;
        }

        if(!this.remotePath.equals(((DirectoryDownload)other).remotePath)) {
            return false;
        }

        if(!this.destinationTree.equals(((DirectoryDownload)other).destinationTree)) {
            return false;
        }

        return true;
    }

    @Override public final int hashCode() {
        // sessionId, remotePath and destinationTree are all dereferenced here, so hashing needs
        // all three non-null; the tree's hash is added to the HashMix.mix result seeded with 31
        // times the session hash.
        int sessionHash = this.sessionId.hashCode();
        return this.destinationTree.hashCode() + HashMix.mix(sessionHash * 31, 31, this.remotePath);
    }

    @Override public final String toString() {
        return StringConcat.builder("DirectoryDownload(sessionId=", this.sessionId, ", remotePath=", this.remotePath, ", destinationTree=")
                .append(this.destinationTree).append(")").toString();
    }
}
