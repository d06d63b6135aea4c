// Stand-in for the embedded SSH library's user key for public key authentication.
package unnamed

typealias PublicKeyBlob = Identity

/** A user public key: the signature algorithm it is offered under and its public key blob. */
class Identity(val algorithm: String, val blob: ByteArray) {
    val publicKey: ByteArray get() = blob

    /** The publickey method fields of a request that asks whether this key would do: FALSE, algorithm, blob. */
    fun publicKeyBlob(algorithm: String): ByteArray =
        byteArrayOf(0) + encodeString(algorithm.toByteArray(Charsets.US_ASCII)) + encodeString(blob)

    override fun equals(other: Any?): Boolean = other is Identity && algorithm == other.algorithm && blob.contentEquals(other.blob)

    override fun hashCode(): Int = algorithm.hashCode() * 31 + blob.contentHashCode()

    override fun toString(): String = "Identity($algorithm)"
}
