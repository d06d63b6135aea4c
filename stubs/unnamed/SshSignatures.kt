// Stand-in for the embedded SSH library's host key types and signature checks (RFC 4253 6.6,
// RFC 5656, RFC 8332, RFC 8709), OpenSSH certificate headers, and the host key verifier it asks,
// on JCE.
package unnamed

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.RSAPublicKeySpec
import java.security.spec.DSAPublicKeySpec
import java.security.spec.X509EncodedKeySpec

/** A server host key: its type name and its blob. */
data class HostKey(val algorithm: String, val blob: ByteArray) {
    override fun equals(other: Any?): Boolean = other is HostKey && algorithm == other.algorithm && blob.contentEquals(other.blob)
    override fun hashCode(): Int = algorithm.hashCode() * 31 + blob.contentHashCode()
}

/** Decides whether the server's host key is trusted; asked once per connection. */
fun interface HostKeyVerifier {
    suspend fun verify(hostKey: HostKey): Boolean
}

/** Reads SSH strings and integers from a blob. */
class BlobReader(private val buffer: ByteBuffer) {
    constructor(bytes: ByteArray) : this(ByteBuffer.wrap(bytes))

    fun isExhausted() = !buffer.hasRemaining()

    fun uint32(): Long {
        if (buffer.remaining() < 4) throw BufferDecodeException(4, null, "/uint32")
        return buffer.int.toLong() and 0xffffffffL
    }

    fun boolean(): Boolean {
        if (!buffer.hasRemaining()) throw BufferDecodeException(1, null, "/boolean")
        return buffer.get() != 0.toByte()
    }

    fun uint64(): Long {
        if (buffer.remaining() < 8) throw BufferDecodeException(8, null, "/uint64")
        return buffer.long
    }

    fun bytes(): ByteArray {
        val length = uint32()
        if (length > buffer.remaining()) throw BufferDecodeException(length, null, "/string")
        return ByteArray(length.toInt()).also { buffer.get(it) }
    }

    fun string(): String = String(bytes(), Charsets.UTF_8)

    fun mpint(): BigInteger = BigInteger(bytes().let { if (it.isEmpty()) byteArrayOf(0) else it })
}

/** The key type name a key or signature blob starts with, or null when it has none. */
fun keyTypeOf(blob: ByteArray): String? = try {
    BlobReader(blob).string()
} catch (e: RuntimeException) {
    null
}

private fun curveOf(name: String): String? = when (name) {
    "nistp256" -> "secp256r1"
    "nistp384" -> "secp384r1"
    "nistp521" -> "secp521r1"
    else -> null
}

/** The JCE public key in an SSH public key blob (certificates give their certified key). */
fun publicKeyOf(blob: ByteArray): PublicKey {
    val reader = BlobReader(blob)
    val type = reader.string()
    if (type.endsWith("-cert-v01@openssh.com")) reader.bytes()
    return when {
        type.startsWith("ssh-rsa") -> {
            val e = reader.mpint()
            val n = reader.mpint()
            KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(n, e))
        }
        type.startsWith("ssh-ed25519") -> {
            val prefix = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00)
            KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(prefix + reader.bytes()))
        }
        type.startsWith("ssh-ed448") -> {
            val prefix = byteArrayOf(0x30, 0x43, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x71, 0x03, 0x3a, 0x00)
            KeyFactory.getInstance("Ed448").generatePublic(X509EncodedKeySpec(prefix + reader.bytes()))
        }
        type.startsWith("ecdsa-sha2-") -> {
            val curve = curveOf(reader.string()) ?: throw KeyParseException("Unknown curve in $type", null)
            val q = reader.bytes()
            val size = (q.size - 1) / 2
            if (q.isEmpty() || q[0] != 4.toByte()) throw KeyParseException("Compressed EC points are not supported", null)
            val params = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec(curve)) }
                .getParameterSpec(ECParameterSpec::class.java)
            val point = ECPoint(BigInteger(1, q.copyOfRange(1, 1 + size)), BigInteger(1, q.copyOfRange(1 + size, q.size)))
            KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, params))
        }
        type.startsWith("ssh-dss") -> {
            val p = reader.mpint()
            val q = reader.mpint()
            val g = reader.mpint()
            val y = reader.mpint()
            KeyFactory.getInstance("DSA").generatePublic(DSAPublicKeySpec(y, p, q, g))
        }
        else -> throw KeyParseException("Unsupported key type $type", null)
    }
}

private fun der(r: BigInteger, s: BigInteger): ByteArray {
    fun integer(v: BigInteger): ByteArray {
        val bytes = v.toByteArray()
        return byteArrayOf(0x02, bytes.size.toByte()) + bytes
    }
    val body = integer(r) + integer(s)
    val length = if (body.size < 128) byteArrayOf(body.size.toByte()) else byteArrayOf(0x81.toByte(), body.size.toByte())
    return byteArrayOf(0x30) + length + body
}

/** The JCE name of the signature an SSH signature algorithm name stands for. */
fun jceSignatureName(algorithm: String, key: PublicKey): String? = when (algorithm) {
    "rsa-sha2-512" -> "SHA512withRSA"
    "rsa-sha2-256" -> "SHA256withRSA"
    "ssh-rsa" -> "SHA1withRSA"
    "ssh-ed25519" -> "Ed25519"
    "ssh-ed448" -> "Ed448"
    "ecdsa-sha2-nistp256" -> "SHA256withECDSA"
    "ecdsa-sha2-nistp384" -> "SHA384withECDSA"
    "ecdsa-sha2-nistp521" -> "SHA512withECDSA"
    "ssh-dss" -> "SHA1withDSA"
    else -> null
}

/**
 * Whether [signature] (an SSH signature blob: algorithm name, then the signature) is a signature
 * of [data] by the key in [blob] under [algorithm].
 */
fun verifySignature(blob: ByteArray, signature: ByteArray, data: ByteArray, algorithm: String): Boolean = try {
    val key = publicKeyOf(blob)
    val reader = BlobReader(signature)
    val name = reader.string()
    val raw = reader.bytes()
    val baseAlgorithm = algorithm.removeSuffix("-cert-v01@openssh.com")
    val jce = jceSignatureName(name, key)
    if (name != baseAlgorithm || jce == null) {
        false
    } else {
        val sigBytes = when {
            name.startsWith("ecdsa-sha2-") -> BlobReader(raw).let { der(it.mpint(), it.mpint()) }
            name == "ssh-dss" -> der(BigInteger(1, raw.copyOfRange(0, 20)), BigInteger(1, raw.copyOfRange(20, 40)))
            else -> raw
        }
        Signature.getInstance(jce).run {
            initVerify(key)
            update(data)
            verify(sigBytes)
        }
    }
} catch (e: Exception) {
    false
}

/** Whether [signature] over [data] verifies with this host key blob under [algorithm]. */
fun ByteArray.verifyHostKeySignature(signature: ByteArray, data: ByteArray, algorithm: String): Boolean =
    verifySignature(this, signature, data, algorithm)

enum class CertificateType { USER, HOST }

/** The header of an OpenSSH certificate (PROTOCOL.certkeys) up to its type. */
class CertificateHolder(val keyType: String, val serial: Long, val certType: Long)

class ParsedCertificate(val holder: CertificateHolder, val source: ByteArray)

object Certificates {
    @JvmStatic
    fun parse(blob: ByteArray): ParsedCertificate {
        val reader = BlobReader(blob)
        val type = reader.string()
        reader.bytes()
        val fields = when {
            type.startsWith("ssh-rsa") -> 2
            type.startsWith("ssh-dss") -> 4
            type.startsWith("ecdsa-sha2-") -> 2
            type.startsWith("ssh-ed25519") || type.startsWith("ssh-ed448") -> 1
            else -> throw KeyParseException("Unsupported certificate type $type", null)
        }
        repeat(fields) { reader.bytes() }
        val serial = reader.uint64()
        val certType = reader.uint32()
        return ParsedCertificate(CertificateHolder(type, serial, certType), blob)
    }
}

object KeyAlgorithms {
    @JvmStatic
    fun typeOf(blob: ByteArray): String? = keyTypeOf(blob)

    /** The DER bytes [body] writes. */
    @JvmStatic
    fun encode(body: (DerWriter) -> Unit): ByteArray = DerWriter().also { body(it) }.toByteArray()

    /** [value] as an Int when it fits an unsigned 31-bit range, else null. */
    @JvmStatic
    fun intOrNull(value: Long): Int? = if (value in 0..Int.MAX_VALUE.toLong()) value.toInt() else null

    /** The message state the UI shows for a mapped failure [result]. */
    @JvmStatic
    fun toErrorState(result: TransferResult): ErrorState = ErrorState(result)
}

fun Long.toIntOrNull(): Int? = KeyAlgorithms.intOrNull(this)

/** Signature algorithms this client can check; the hybrid ML-DSA ones are not among them. */
enum class SignatureAlgorithm(val algorithmName: String) {
    SSH_ED25519("ssh-ed25519"),
    SSH_ED448("ssh-ed448"),
    ECDSA_NISTP256("ecdsa-sha2-nistp256"),
    ECDSA_NISTP384("ecdsa-sha2-nistp384"),
    ECDSA_NISTP521("ecdsa-sha2-nistp521"),
    RSA_SHA2_512("rsa-sha2-512"),
    RSA_SHA2_256("rsa-sha2-256"),
    SSH_RSA("ssh-rsa"),
    MLDSA44_ED25519("ssh-mldsa44-ed25519"),
    MLDSA87_P384("ssh-mldsa87-p384");

    companion object {
        @JvmStatic
        fun forName(name: String): SignatureAlgorithm? = entries.firstOrNull { it.algorithmName == name }

        @JvmStatic
        fun isSupported(algorithm: SignatureAlgorithm): Boolean = algorithm != MLDSA44_ED25519 && algorithm != MLDSA87_P384
    }
}

/** Host key types by blob name. */
enum class HostKeyType(val typeName: String) {
    ED25519("ssh-ed25519"),
    ED448("ssh-ed448"),
    ECDSA_NISTP256("ecdsa-sha2-nistp256"),
    ECDSA_NISTP384("ecdsa-sha2-nistp384"),
    ECDSA_NISTP521("ecdsa-sha2-nistp521"),
    RSA("ssh-rsa");

    companion object {
        @JvmStatic
        fun forName(name: String): HostKeyType? = entries.firstOrNull { it.typeName == name }

        @JvmStatic
        fun isSupported(type: HostKeyType): Boolean = true
    }
}

/** The RSA signature algorithms in order of preference. */
object AlgorithmRegistry {
    @JvmField
    val hostKeyAlgorithms: List<String> = listOf("rsa-sha2-512", "rsa-sha2-256", "ssh-rsa")
}

object AlgorithmParser {
    /** The algorithm name of a list entry, without surrounding blanks. */
    @JvmStatic
    fun parse(entry: String): String = entry.trim()
}

/** Host key algorithms offered by default, best first. */
object HostKeyAlgorithmList {
    const val DEFAULT_LIST = "ssh-ed25519,ecdsa-sha2-nistp256,ecdsa-sha2-nistp384,ecdsa-sha2-nistp521,rsa-sha2-512,rsa-sha2-256"
}
