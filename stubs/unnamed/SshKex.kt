// Stand-in for the embedded SSH library's key exchange methods and their registry: curve25519,
// ECDH over the NIST curves (RFC 5656, 8731), Diffie-Hellman over the fixed groups (RFC 4253,
// 8268) and group exchange (RFC 4419), on JCE and BouncyCastle.
package unnamed

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.ECParameterSpec
import javax.crypto.KeyAgreement
import org.bouncycastle.crypto.agreement.DHStandardGroups
import org.bouncycastle.math.ec.rfc7748.X25519

typealias KexKeyPair = KexAlgorithm

/** How the method's messages look: DH (30/31), ECDH (30/31) or DH group exchange (34/31/32/33). */
enum class KexFamily { DH, ECDH, DH_GEX }

fun interface KexAgreementFactory {
    fun produce(): KexAlgorithm
}

/** One key exchange method: its name, message family, hash and a factory of its key agreement. */
class KexMethod(
    val algorithmName: String,
    val family: KexFamily,
    val digest: String,
    val keyAgreementFactory: KexAgreementFactory,
) {
    val method: KexFamily get() = family
}

object KexRegistry {
    const val DEFAULT_LIST = "curve25519-sha256,curve25519-sha256@libssh.org," +
        "ecdh-sha2-nistp256,ecdh-sha2-nistp384,ecdh-sha2-nistp521," +
        "diffie-hellman-group-exchange-sha256,diffie-hellman-group16-sha512," +
        "diffie-hellman-group18-sha512,diffie-hellman-group14-sha256,kex-strict-c-v00@openssh.com"

    private val methods: Map<String, KexMethod> = listOf(
        KexMethod("curve25519-sha256", KexFamily.ECDH, "SHA-256") { X25519Kex() },
        KexMethod("curve25519-sha256@libssh.org", KexFamily.ECDH, "SHA-256") { X25519Kex() },
        KexMethod("ecdh-sha2-nistp256", KexFamily.ECDH, "SHA-256") { EcdhKex("secp256r1", 32, "SHA-256") },
        KexMethod("ecdh-sha2-nistp384", KexFamily.ECDH, "SHA-384") { EcdhKex("secp384r1", 48, "SHA-384") },
        KexMethod("ecdh-sha2-nistp521", KexFamily.ECDH, "SHA-512") { EcdhKex("secp521r1", 66, "SHA-512") },
        KexMethod("diffie-hellman-group18-sha512", KexFamily.DH, "SHA-512") { DhKex(DHStandardGroups.rfc3526_8192.p, DHStandardGroups.rfc3526_8192.g, "SHA-512") },
        KexMethod("diffie-hellman-group16-sha512", KexFamily.DH, "SHA-512") { DhKex(DHStandardGroups.rfc3526_4096.p, DHStandardGroups.rfc3526_4096.g, "SHA-512") },
        KexMethod("diffie-hellman-group14-sha256", KexFamily.DH, "SHA-256") { DhKex(DHStandardGroups.rfc3526_2048.p, DHStandardGroups.rfc3526_2048.g, "SHA-256") },
        KexMethod("diffie-hellman-group14-sha1", KexFamily.DH, "SHA-1") { DhKex(DHStandardGroups.rfc3526_2048.p, DHStandardGroups.rfc3526_2048.g, "SHA-1") },
        KexMethod("diffie-hellman-group-exchange-sha256", KexFamily.DH_GEX, "SHA-256") { GroupExchange("SHA-256") },
        KexMethod("diffie-hellman-group-exchange-sha1", KexFamily.DH_GEX, "SHA-1") { GroupExchange("SHA-1") },
    ).associateBy { it.algorithmName }

    @JvmStatic
    fun find(name: String): KexMethod? = methods[name]
}

private val random = SecureRandom()

/** curve25519-sha256: X25519 shares of 32 bytes; K is the X25519 output as an mpint. */
class X25519Kex : KexAlgorithm {
    private var privateKey: ByteArray? = null

    override fun getDigestAlgorithm() = "SHA-256"

    override fun generateKeyShare(): ByteArray {
        wipeKeys()
        val key = ByteArray(X25519.SCALAR_SIZE).also { X25519.generatePrivateKey(random, it) }
        privateKey = key
        return ByteArray(X25519.POINT_SIZE).also { X25519.generatePublicKey(key, 0, it, 0) }
    }

    override fun deriveSharedSecret(serverKey: ByteArray): ByteArray {
        val key = privateKey ?: throw KeyExchangeException("Client key share not generated", null)
        if (serverKey.size != X25519.POINT_SIZE) throw KeyExchangeException("Invalid X25519 public key length ${serverKey.size}", null)
        val shared = ByteArray(X25519.POINT_SIZE)
        if (!X25519.calculateAgreement(key, 0, serverKey, 0, shared, 0)) {
            throw KeyExchangeException("Invalid X25519 shared secret; all zeroes", null)
        }
        return encodeMpint(shared).also { shared.fill(0) }
    }

    override fun wipeKeys() {
        privateKey?.fill(0)
        privateKey = null
    }
}

/** ecdh-sha2-nistp*: uncompressed points as shares; K is the shared x coordinate as an mpint. */
class EcdhKex(private val curve: String, private val fieldSize: Int, private val digest: String) : KexAlgorithm {
    private var keyPair: java.security.KeyPair? = null

    override fun getDigestAlgorithm() = digest

    override fun generateKeyShare(): ByteArray {
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec(curve), random)
        val pair = generator.generateKeyPair()
        keyPair = pair
        val point = (pair.public as ECPublicKey).w
        return byteArrayOf(4) + fixed(point.affineX) + fixed(point.affineY)
    }

    private fun fixed(value: BigInteger): ByteArray {
        val bytes = value.toByteArray()
        return when {
            bytes.size == fieldSize -> bytes
            bytes.size > fieldSize -> bytes.copyOfRange(bytes.size - fieldSize, bytes.size)
            else -> ByteArray(fieldSize - bytes.size) + bytes
        }
    }

    override fun deriveSharedSecret(serverKey: ByteArray): ByteArray {
        val pair = keyPair ?: throw KeyExchangeException("Client key share not generated", null)
        if (serverKey.size != 1 + 2 * fieldSize || serverKey[0] != 4.toByte()) {
            throw KeyExchangeException("Invalid ECDH public key", null)
        }
        val x = BigInteger(1, serverKey.copyOfRange(1, 1 + fieldSize))
        val y = BigInteger(1, serverKey.copyOfRange(1 + fieldSize, serverKey.size))
        val params: ECParameterSpec = (pair.public as ECPublicKey).params
        val peer = KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(ECPoint(x, y), params))
        val agreement = KeyAgreement.getInstance("ECDH")
        agreement.init(pair.private)
        agreement.doPhase(peer, true)
        val shared = agreement.generateSecret()
        return encodeMpint(shared).also { shared.fill(0) }
    }

    override fun wipeKeys() {
        keyPair = null
    }
}

/** diffie-hellman-group*: e and f are mpints, and K = f^x mod p as an mpint. */
open class DhKex(protected var p: BigInteger?, protected var g: BigInteger?, private val digest: String) : KexAlgorithm {
    private var x: BigInteger? = null

    override fun getDigestAlgorithm() = digest

    override fun generateKeyShare(): ByteArray {
        val prime = p ?: throw KeyExchangeException("No Diffie-Hellman group", null)
        val generator = g!!
        var secret: BigInteger
        do {
            secret = BigInteger(minOf(prime.bitLength() - 1, 512), random)
        } while (secret.signum() <= 0)
        x = secret
        return generator.modPow(secret, prime).toByteArray()
    }

    override fun deriveSharedSecret(serverKey: ByteArray): ByteArray {
        val prime = p ?: throw KeyExchangeException("No Diffie-Hellman group", null)
        val secret = x ?: throw KeyExchangeException("Client key share not generated", null)
        val f = BigInteger(1, serverKey)
        if (f <= BigInteger.ONE || f >= prime - BigInteger.ONE) {
            throw KeyExchangeException("Invalid Diffie-Hellman server value", null)
        }
        return encodeMpint(f.modPow(secret, prime).toByteArray())
    }

    override fun encodeKeyShare(share: ByteArray): ByteArray = encodeMpint(share)

    override fun wipeKeys() {
        x = null
    }
}

/**
 * diffie-hellman-group-exchange-*: the group arrives from the server (SSH_MSG_KEX_DH_GEX_GROUP) and
 * is checked before it is used; the requested sizes and the group enter the exchange hash.
 */
class GroupExchange(digest: String) : DhKex(null, null, digest) {
    val minBits = 2048L
    val preferredBits = 4096
    val maxBits = 8192L

    fun setGroup(prime: BigInteger, generator: BigInteger) {
        val bits = prime.bitLength()
        if (bits < minBits || bits > maxBits) throw KeyExchangeException("Group size $bits is outside $minBits..$maxBits bits", null)
        if (!prime.testBit(0)) throw KeyExchangeException("Group modulus is even", null)
        if (generator <= BigInteger.ONE || generator >= prime - BigInteger.ONE) {
            throw KeyExchangeException("Invalid group generator", null)
        }
        if (!SAFE_PRIME_CACHE.contains(prime)) {
            val q = prime.shiftRight(1)
            if (!prime.isProbablePrime(64) || !q.isProbablePrime(64)) throw KeyExchangeException("Group modulus is not a safe prime", null)
            SAFE_PRIME_CACHE.add(prime)
        }
        p = prime
        g = generator
    }

    override fun computeExchangeHash(
        clientVersion: ByteArray, serverVersion: ByteArray, clientKexInit: ByteArray, serverKexInit: ByteArray,
        hostKey: ByteArray, clientShare: ByteArray, serverShare: ByteArray, sharedSecret: ByteArray,
    ): ByteArray {
        val digest = java.security.MessageDigest.getInstance(hash())
        for (part in listOf(clientVersion, serverVersion, clientKexInit, serverKexInit, hostKey)) digest.update(encodeString(part))
        digest.update(java.nio.ByteBuffer.allocate(12).putInt(minBits.toInt()).putInt(preferredBits).putInt(maxBits.toInt()).array())
        digest.update(encodeMpint(p!!.toByteArray()))
        digest.update(encodeMpint(g!!.toByteArray()))
        digest.update(encodeMpint(clientShare))
        digest.update(encodeMpint(serverShare))
        digest.update(sharedSecret)
        return digest.digest()
    }

    companion object {
        val SAFE_PRIME_CACHE: MutableSet<BigInteger> = java.util.Collections.synchronizedSet(HashSet())
    }
}
