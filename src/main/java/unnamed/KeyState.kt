package unnamed

/**
 * An upload being prepared: the encrypted backup [content] for the WebDAV target [identity], the
 * server's copy as it was read just before ([remote], null when there was none), and the request
 * it was built under. An upload over a changed server copy waits here for confirmation under [id].
 */
class KeyState(
    @JvmField val id: String,
    @JvmField val identity: KeyringState,
    @JvmField val content: ByteArray,
    @JvmField val remote: RemoteBlob?,
    @JvmField val request: SyncRequest
)
