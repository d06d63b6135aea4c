/*
 * Value object for a transfer request that pairs a session id, a source tree Uri and a remote
 * directory. Equality, hashing and toString each cover all three fields.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class DirectoryUpload implements TransferRequest {
    public final String remoteDirectory;
    public final String sessionId;
    public final Uri sourceTree;

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectoryUpload)) {
            return false;
        }
        DirectoryUpload dirPickResult = (DirectoryUpload) obj;
        // sessionId and remoteDirectory are compared null-safely through Intrinsics.areEqual,
        // while sourceTree is compared with its own equals.
        if (!Intrinsics.areEqual(this.sessionId, dirPickResult.sessionId)) {
            return false;
        }
        if (!this.sourceTree.equals(dirPickResult.sourceTree)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remoteDirectory, dirPickResult.remoteDirectory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines sessionId, then sourceTree, then remoteDirectory, with multiplier 31;
        // each field is dereferenced, so each must be non-null here.
        return this.remoteDirectory.hashCode() + ((this.sourceTree.hashCode() + (this.sessionId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DirectoryUpload(sessionId=");
        sb.append(this.sessionId);
        sb.append(", sourceTree=");
        sb.append(this.sourceTree);
        sb.append(", remoteDirectory=");
        return Strings.append(sb, this.remoteDirectory, ")");
    }

    /**
     * The argument order (uri, sessionId, remoteDirectory) differs from the field order and the
     * toString order.
     */
    public DirectoryUpload(Uri uri, String str, String str2) {
        this.sessionId = str;
        this.sourceTree = uri;
        this.remoteDirectory = str2;
    }
}
