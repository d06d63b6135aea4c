package unnamed

import android.net.Uri

/** A content URI of the remotestream provider for one remote media file, with its MIME type. */
data class StreamUri(val uri: Uri, val mimeType: String)
