// Stand-in for the embedded SSH library's packet ciphers, MACs and compression: AES-CTR/CBC and
// HMAC (RFC 4253, 6668, OpenSSH -etm), AES-GCM (RFC 5647) and chacha20-poly1305@openssh.com, on
// JCE and BouncyCastle, and zlib on java.util.zip.
package unnamed

import java.nio.ByteBuffer
import java.util.zip.Deflater
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.crypto.engines.ChaChaEngine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV

typealias CipherInstance = PacketCipher
typealias MacInstance = PacketMac
typealias MacKey = PacketMac
typealias AeadCipher = AeadPrimitive
typealias CompressionStage = CompressionState

/** A stream of packets through a block cipher: each call continues where the last one ended. */
interface PacketCipher {
    fun encrypt(data: ByteArray): ByteArray
    fun decrypt(data: ByteArray): ByteArray
    fun destroy() {}
}

interface PacketMac {
    fun macLength(): Int

    /** MAC of uint32 sequence number || whole unencrypted packet. */
    fun compute(seq: Long, packet: ByteArray): ByteArray

    /** MAC of uint32 sequence number || uint32 packet length || encrypted packet (-etm). */
    fun computeEtm(seq: Long, length: Int, encrypted: ByteArray): ByteArray

    fun destroy()
}

/** A cipher that authenticates packets itself. */
interface AeadPrimitive {
    /** Whether the packet length is encrypted too (then the padding aligns to 8, else 16). */
    fun encryptsLength(): Boolean
    fun encryptLength(seq: Long, length: ByteArray): ByteArray
    fun decryptLength(seq: Long, length: ByteArray): ByteArray

    /** Encrypts the packet body given in parts, authenticating [length] with it; body || tag. */
    fun encrypt(length: ByteArray, parts: List<ByteArray>): ByteArray

    /** Checks the tag at the end of [body] and decrypts the rest. */
    fun decrypt(length: ByteArray, body: ByteArray): ByteArray
    fun destroy()
}

interface AeadHolder

/** A non-AEAD cipher made for one direction. */
class VersionedCipher(val cipher: PacketCipher)

class JceCipher(transformation: String, key: ByteArray, iv: ByteArray, encrypt: Boolean) : PacketCipher {
    private var cipher: Cipher? = Cipher.getInstance(transformation).apply {
        init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
    }

    override fun encrypt(data: ByteArray): ByteArray = cipher!!.update(data) ?: ByteArray(0)

    override fun decrypt(data: ByteArray): ByteArray = cipher!!.update(data) ?: ByteArray(0)

    override fun destroy() {
        cipher = null
    }
}

class HmacPacketMac(private val algorithm: String, key: ByteArray) : PacketMac {
    private var mac: Mac? = Mac.getInstance(algorithm).apply { init(SecretKeySpec(key, algorithm)) }

    override fun macLength(): Int = mac!!.macLength

    override fun compute(seq: Long, packet: ByteArray): ByteArray {
        val m = mac!!
        m.update(ByteBuffer.allocate(4).putInt(seq.toInt()).array())
        return m.doFinal(packet)
    }

    override fun computeEtm(seq: Long, length: Int, encrypted: ByteArray): ByteArray {
        val m = mac!!
        m.update(ByteBuffer.allocate(8).putInt(seq.toInt()).putInt(length).array())
        return m.doFinal(encrypted)
    }

    override fun destroy() {
        mac = null
    }
}

/** aes*-gcm@openssh.com: the length is sent in the clear and authenticated as additional data. */
class AesGcmCipher(key: ByteArray, iv: ByteArray, private val encryptMode: Boolean) : AeadPrimitive {
    private var key: SecretKeySpec? = SecretKeySpec(key, "AES")
    private val fixed = iv.copyOfRange(0, 4)
    private var counter = ByteBuffer.wrap(iv, 4, 8).long

    override fun encryptsLength() = false
    override fun encryptLength(seq: Long, length: ByteArray) = length
    override fun decryptLength(seq: Long, length: ByteArray) = length

    private fun next(mode: Int): Cipher {
        val nonce = ByteBuffer.allocate(12).put(fixed).putLong(counter).array()
        counter++
        return Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, key!!, GCMParameterSpec(128, nonce)) }
    }

    override fun encrypt(length: ByteArray, parts: List<ByteArray>): ByteArray {
        val cipher = next(Cipher.ENCRYPT_MODE)
        cipher.updateAAD(length)
        val out = java.io.ByteArrayOutputStream()
        for (part in parts) cipher.update(part)?.let { out.write(it) }
        out.write(cipher.doFinal())
        return out.toByteArray()
    }

    override fun decrypt(length: ByteArray, body: ByteArray): ByteArray {
        val cipher = next(Cipher.DECRYPT_MODE)
        cipher.updateAAD(length)
        return cipher.doFinal(body)
    }

    override fun destroy() {
        key = null
    }
}

/**
 * chacha20-poly1305@openssh.com: the second 32 key bytes encrypt the length, the first 32 the
 * body; the nonce is the sequence number, and the Poly1305 key is the body key stream's first block.
 */
class ChaChaPolyCipher(key: ByteArray) : AeadPrimitive {
    private var mainKey: ByteArray? = key.copyOfRange(0, 32)
    private var headerKey: ByteArray? = key.copyOfRange(32, 64)
    private var seq = 0L

    override fun encryptsLength() = true

    private fun chacha(key: ByteArray, seq: Long, counterBlock: Long, data: ByteArray): ByteArray {
        val engine = ChaChaEngine()
        engine.init(true, ParametersWithIV(KeyParameter(key), ByteBuffer.allocate(8).putLong(seq).array()))
        if (counterBlock > 0) engine.seekTo(64 * counterBlock)
        val out = ByteArray(data.size)
        engine.processBytes(data, 0, data.size, out, 0)
        return out
    }

    private fun tag(seq: Long, authenticated: ByteArray): ByteArray {
        val polyKey = chacha(mainKey!!, seq, 0, ByteArray(32))
        val poly = Poly1305()
        poly.init(KeyParameter(polyKey))
        poly.update(authenticated, 0, authenticated.size)
        return ByteArray(16).also { poly.doFinal(it, 0) }
    }

    override fun encryptLength(seq: Long, length: ByteArray): ByteArray {
        this.seq = seq
        return chacha(headerKey!!, seq, 0, length)
    }

    override fun decryptLength(seq: Long, length: ByteArray): ByteArray {
        this.seq = seq
        return chacha(headerKey!!, seq, 0, length)
    }

    override fun encrypt(length: ByteArray, parts: List<ByteArray>): ByteArray {
        val plain = parts.fold(ByteArray(0)) { acc, part -> acc + part }
        val encrypted = chacha(mainKey!!, seq, 1, plain)
        return encrypted + tag(seq, length + encrypted)
    }

    override fun decrypt(length: ByteArray, body: ByteArray): ByteArray {
        val encrypted = body.copyOfRange(0, body.size - 16)
        val expected = tag(seq, length + encrypted)
        if (!java.security.MessageDigest.isEqual(expected, body.copyOfRange(body.size - 16, body.size))) {
            throw KeyParseException("chacha20-poly1305 MAC verification failed", null)
        }
        return chacha(mainKey!!, seq, 1, encrypted)
    }

    override fun destroy() {
        mainKey?.fill(0)
        headerKey?.fill(0)
        mainKey = null
        headerKey = null
    }
}

/** The zlib streams of one direction; both sides keep one stream for the whole connection. */
class CompressionState(val deflater: Deflater, val inflater: Inflater)

fun interface CompressionFactory {
    fun create(): Any
}

/** A compression method; a delayed one starts only after user authentication. */
class CompressionInfo(val name: String, val isDelayed: Boolean, val factory: CompressionFactory)

object CompressionLookup {
    private val methods = listOf(
        CompressionInfo("zlib@openssh.com", true) { CompressionState(Deflater(), Inflater()) },
        CompressionInfo("zlib", false) { CompressionState(Deflater(), Inflater()) },
    ).associateBy { it.name }

    /** null for "none" and for unknown names: nothing to compress with. */
    @JvmStatic
    fun forName(name: String): CompressionInfo? = methods[name]
}

/** A MAC method: key length, whether it is encrypt-then-MAC, and a factory of keyed MACs. */
class MacInfo(val name: String, val keyLength: Int, val macParameters: Boolean, val keyFactory: MacKeyFactory)

fun interface MacKeyFactory {
    fun createKey(key: ByteArray): Any
}

/**
 * The MAC lookup (its companion) and, under the same R8-merged name, a holder made with a kind tag
 * (KemParams.DEFAULT) and the base of PackageSignatures, which reads a package's signing
 * certificates.
 */
open class ByteBuffer2(@JvmField val kind: Byte) {
    /** The signatures [packageName] was signed with, as the package manager reports them. */
    @Suppress("DEPRECATION")
    @Throws(android.content.pm.PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: android.content.pm.PackageManager, packageName: String): Array<android.content.pm.Signature>? =
        packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.GET_SIGNATURES).signatures

    companion object {
        const val DEFAULT_LIST = "hmac-sha2-256-etm@openssh.com,hmac-sha2-512-etm@openssh.com,hmac-sha2-256,hmac-sha2-512"

        private val macs = listOf(
            MacInfo("hmac-sha2-256-etm@openssh.com", 32, true) { HmacPacketMac("HmacSHA256", it) },
            MacInfo("hmac-sha2-512-etm@openssh.com", 64, true) { HmacPacketMac("HmacSHA512", it) },
            MacInfo("hmac-sha1-etm@openssh.com", 20, true) { HmacPacketMac("HmacSHA1", it) },
            MacInfo("hmac-sha2-256", 32, false) { HmacPacketMac("HmacSHA256", it) },
            MacInfo("hmac-sha2-512", 64, false) { HmacPacketMac("HmacSHA512", it) },
            MacInfo("hmac-sha1", 20, false) { HmacPacketMac("HmacSHA1", it) },
        ).associateBy { it.name }

        @JvmStatic
        fun findMac(name: String): MacInfo? = macs[name]
    }
}

object MacAlgorithm {
    const val DEFAULT_LIST = ByteBuffer2.DEFAULT_LIST
}

object CipherAlgorithm {
    const val DEFAULT_LIST = "chacha20-poly1305@openssh.com,aes128-gcm@openssh.com,aes256-gcm@openssh.com," +
        "aes128-ctr,aes192-ctr,aes256-ctr"
}
