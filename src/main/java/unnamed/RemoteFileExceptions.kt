package unnamed

import java.io.IOException

/** The remote file changed since it was read, so the operation does not go on. */
class RemoteChangedException : IOException("Remote file changed")

/** The remote file's size is not what the operation made it. */
class SizeMismatchException : IOException("Remote file size does not match")

/** The target exists and may not be written, and replacing it was not asked for. */
class OverwriteDeniedException : IOException("Remote file may not be overwritten")

/** The server did not take the owner or permissions the file must have. */
class AttributeMismatchException : IOException("Remote file attributes could not be applied")

/** The file can be replaced only by renaming, and the server cannot rename it in place. */
class CopyNotAllowedException : IOException("Remote file cannot be replaced")

/** A directory holds more entries than a transfer takes. */
class DirectoryTooLargeException : IOException("Remote directory has too many entries")

/** Where an upload landed and how many bytes it wrote. */
data class RemoteUploadResult(val remotePath: String, val totalBytes: Long)
