package unnamed

/**
 * A decrypted backup waiting for the user's decision on its preview [plan]. When the backup came
 * from the WebDAV target, [revisionName] and [revisionContent] are the sync record written once it
 * is applied.
 */
class PendingImport(
    @JvmField val source: KeyRecord,
    @JvmField val plan: ImportPreview,
    @JvmField val revisionName: String?,
    @JvmField val revisionContent: String?
)
