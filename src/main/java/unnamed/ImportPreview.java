/*
 * Immutable summary of a pending backup import. It records the operation id, revision, counts of
 * added, unchanged and replaced items, the conflicts list, whether WebDAV settings are included,
 * and optional metadata. requiresConfirmation is derived once in the constructor. equals, hashCode
 * and toString cover the eight constructor values but not that derived flag, which follows from
 * removedByReplacement anyway.
 */
package unnamed;

import java.util.ArrayList;

public final class ImportPreview {
    public final String operationId;
    public final boolean hasWebDavConfig;
    public final int removedByReplacement;
    public final int added;
    public final long revision;
    public final ArrayList conflicts;
    public final int unchanged;
    public final ImportMetadata metadata;
    // Replacing the vault with this backup would remove items, so the user confirms it first.
    public final boolean requiresConfirmation;

    public ImportPreview(String operationId, long revision, int added, int unchanged, int removedByReplacement, ArrayList conflicts, boolean hasWebDavConfig, ImportMetadata metadata) {
        this.operationId = operationId;
        this.revision = revision;
        this.added = added;
        this.unchanged = unchanged;
        this.removedByReplacement = removedByReplacement;
        this.conflicts = conflicts;
        this.hasWebDavConfig = hasWebDavConfig;
        this.metadata = metadata;
        // Any positive removal count requires confirmation. For example, 3 gives true, while 0 or
        // a negative count gives false.
        this.requiresConfirmation = removedByReplacement > 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ImportPreview) {
            ImportPreview preview = (ImportPreview) other;
            // operationId and conflicts are compared with equals, so they must be non-null.
            // metadata may be null on either side.
            return this.operationId.equals(preview.operationId) &&
                   this.revision == preview.revision &&
                   this.added == preview.added &&
                   this.unchanged == preview.unchanged &&
                   this.removedByReplacement == preview.removedByReplacement &&
                   this.conflicts.equals(preview.conflicts) &&
                   this.hasWebDavConfig == preview.hasWebDavConfig &&
                   Objects2.equal(this.metadata, preview.metadata);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built in the same field order that equals compares, feeding each running
        // total through the HashUtils combiners with multiplier 31.
        int result = this.operationId.hashCode();
        int result2 = HashUtils.combineLong(result * 31, 31, this.revision);
        int result3 = HashUtils.combineInt(this.added, result2, 31);
        int result4 = HashUtils.combineInt(this.unchanged, result3, 31);
        int result5 = HashUtils.combineInt(this.removedByReplacement, result4, 31);
        int result6 = this.conflicts.hashCode() + result5;
        int result7 = HashUtils.combineBoolean(31 * result6, 31, this.hasWebDavConfig);
        ImportMetadata metadata = this.metadata;
        // Null metadata adds 0, so two previews with null metadata still hash alike.
        int result8 = result7 + (metadata == null ? 0 : metadata.hashCode());
        return result8;
    }

    @Override
    public final String toString() {
        // Lists the constructor values in constructor order and leaves out requiresConfirmation.
        return "ImportPreview(operationId=" + this.operationId +
               ", revision=" + this.revision +
               ", added=" + this.added +
               ", unchanged=" + this.unchanged +
               ", removedByReplacement=" + this.removedByReplacement +
               ", conflicts=" + this.conflicts +
               ", hasWebDavConfig=" + this.hasWebDavConfig +
               ", metadata=" + this.metadata + ")";
    }
}
