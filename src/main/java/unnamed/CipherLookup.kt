package unnamed

typealias PacketProtection = ProtectionHandler

/** Packet protection staged for one key exchange: installed on the codec one direction at a time. */
interface ProtectionHandler {
    fun destroy()
    fun installOutbound(transport: SshTransport)
    fun installInbound(transport: SshTransport)

    /** Installs the incoming direction, as NEW_KEYS from the server asks. */
    fun applyTo(transport: SshTransport) = installInbound(transport)
}

/** Staged AEAD ciphers; an AEAD cipher takes the place of the cipher and MAC of its direction. */
class AeadProtection(val kind: Int, val installed: Boolean) : ProtectionHandler {
    var outbound: AeadCipher? = null
    var inbound: AeadCipher? = null

    override fun destroy() {
        outbound?.destroy()
        outbound = null
        inbound?.destroy()
        inbound = null
    }

    override fun installOutbound(transport: SshTransport) {
        val cipher = outbound ?: return
        transport.outCipher?.destroy()
        transport.outMac?.destroy()
        transport.outCipher = null
        transport.outMac = null
        transport.outAeadCipher?.destroy()
        transport.outAeadCipher = cipher
        outbound = null
    }

    override fun installInbound(transport: SshTransport) {
        val cipher = inbound ?: return
        transport.inCipher?.destroy()
        transport.inMac?.destroy()
        transport.inCipher = null
        transport.inMac = null
        transport.inAeadCipher?.destroy()
        transport.inAeadCipher = cipher
        inbound = null
    }
}

/**
 * A cipher method: whether it is AEAD, its IV and key lengths, and [createCipher], which gives an
 * [AeadWrapper] or a [VersionedCipher] for one direction.
 */
class CipherInfo(
    val name: String,
    val isAead: Boolean,
    val ivLength: Int,
    val keyLength: Int,
    private val factory: (ByteArray, ByteArray, Boolean) -> Any,
) {
    fun createCipher(key: ByteArray, iv: ByteArray, encrypt: Boolean): Any = factory(key, iv, encrypt)
}

object CipherLookup {
    private val ciphers = listOf(
        CipherInfo("chacha20-poly1305@openssh.com", true, 0, 64) { key, _, _ -> AeadWrapper(ChaChaPolyCipher(key)) },
        CipherInfo("aes128-gcm@openssh.com", true, 12, 16) { key, iv, encrypt -> AeadWrapper(AesGcmCipher(key, iv, encrypt)) },
        CipherInfo("aes256-gcm@openssh.com", true, 12, 32) { key, iv, encrypt -> AeadWrapper(AesGcmCipher(key, iv, encrypt)) },
        CipherInfo("aes128-ctr", false, 16, 16) { key, iv, encrypt -> VersionedCipher(JceCipher("AES/CTR/NoPadding", key, iv, encrypt)) },
        CipherInfo("aes192-ctr", false, 16, 24) { key, iv, encrypt -> VersionedCipher(JceCipher("AES/CTR/NoPadding", key, iv, encrypt)) },
        CipherInfo("aes256-ctr", false, 16, 32) { key, iv, encrypt -> VersionedCipher(JceCipher("AES/CTR/NoPadding", key, iv, encrypt)) },
        CipherInfo("aes128-cbc", false, 16, 16) { key, iv, encrypt -> VersionedCipher(JceCipher("AES/CBC/NoPadding", key, iv, encrypt)) },
        CipherInfo("aes256-cbc", false, 16, 32) { key, iv, encrypt -> VersionedCipher(JceCipher("AES/CBC/NoPadding", key, iv, encrypt)) },
    ).associateBy { it.name }

    @JvmStatic
    fun forName(name: String): CipherInfo? = ciphers[name]
}
