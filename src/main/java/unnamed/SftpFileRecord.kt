package unnamed

/**
 * A file found by a directory walk: its path relative to the walk's root, its full remote path,
 * its size and its modification time in milliseconds (null when the server sent none).
 */
data class SftpFileRecord(
    val relativePath: String,
    val remotePath: String,
    val size: Long?,
    val modifiedAt: Long?,
)
