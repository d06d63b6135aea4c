package unnamed

/**
 * A file as the WebDAV server returned it: its entity tag (null when the server sent none) and its
 * bytes.
 */
class RemoteBlob(@JvmField val tag: String?, @JvmField val data: ByteArray) {
    /** SHA-256 of the bytes; the local record of the last sync holds it. */
    val digest: ByteArray
        get() = CryptoEngine.digest(data)
}
