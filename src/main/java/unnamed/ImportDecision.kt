package unnamed

/**
 * The user's answer to an import preview [planId]. [replaceExisting] replaces the vault with the
 * backup; otherwise the backup is merged and only the conflicts named in [items] (their
 * ImportConflict.source) take the backup's version. [includeIdentity] also takes the backup's
 * WebDAV settings.
 */
class ImportDecision(
    @JvmField val includeIdentity: Boolean,
    @JvmField val items: Set<String>,
    @JvmField val replaceExisting: Boolean,
    @JvmField val planId: String
)
