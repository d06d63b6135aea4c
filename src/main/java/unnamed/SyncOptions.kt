package unnamed

/**
 * The step a backup operation is at, shown while it runs. BackupStatusContent reads the ordinal:
 * 1 reading, 2 decrypting and 4 uploading have their own text; 0 and 3 show saving.
 */
enum class SyncOptions {
    ENCRYPTING,
    READING,
    DECRYPTING,
    SAVING,
    UPLOADING
}
