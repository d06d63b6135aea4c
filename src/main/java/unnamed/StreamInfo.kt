package unnamed

/**
 * One remote file offered for streaming: [id] is the first path segment of its
 * content://<package>.remotestream URI, [alias] the host it is read from.
 */
data class StreamInfo(
    val id: String,
    val alias: String,
    val file: RemoteFileInfo,
    val fileName: String,
    val mimeType: String,
)
