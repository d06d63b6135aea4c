package unnamed

/** The backup's header as shown in the import preview: when the backup was made. */
data class ImportMetadata(@JvmField val createdAt: Long)
