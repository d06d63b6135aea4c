package unnamed

/**
 * What a directory walk found under rootPath: the directories and files (relative paths), the sum
 * of the known file sizes, whether a limit cut the walk short, and how many entries were skipped
 * as errors.
 */
data class FetchResult(
    val rootPath: String,
    val directories: List<String>,
    val files: List<SftpFileRecord>,
    val totalSize: Long,
    val truncated: Boolean,
    val errors: Int,
)
