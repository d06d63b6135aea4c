/*
 * Holds one cipher and MAC pair per direction and hands each pair over to an SshTransport, then
 * drops its own references so that a second install only logs a warning. It is built either from
 * ready instances for both directions or from a ProtectionConfig plus a suspend key provider used
 * for key lookup. The phase field moves from DISCOVERY to KEY_LOADING to KEY_PROBE in probeKey, so
 * a failed local-key operation can report where it stopped. destroy releases whatever has not yet
 * been handed over.
 */
package unnamed

import java.util.concurrent.CancellationException

class ProtectionManager : ProtectionHandler {
    var outboundCipher: CipherInstance? = null
    var outboundMac: MacInstance? = null
    val outboundSequenceEnabled: Boolean
    var inboundCipher: CipherInstance? = null
    var inboundMac: MacInstance? = null
    var inboundSequenceEnabled: Boolean = false
    var config: ProtectionConfig? = null
    var keyProvider: (suspend (String) -> Unit)? = null
    var phase: ProtectionPhase = ProtectionPhase.DISCOVERY

    /**
     * Turns any ordinary failure of op into a KeyLookupException tagged LOCAL_KEY with the current
     * phase, and the original exception is not attached. CancellationException is rethrown
     * unchanged so coroutine cancellation still propagates.
     */
    suspend fun <T> runWithLocalKey(op: suspend () -> T): T {
        return try {
            op()
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            throw KeyLookupException(KeyLookupKind.LOCAL_KEY, phase)
        }
    }

    /**
     * Throws NullPointerException if no provider was supplied, and also after the call if config
     * has been cleared, for example by destroy.
     */
    suspend fun lookupKey(name: String) {
        keyProvider!!.invoke(name)
        // The configuration must still be present once the key has been handed over.
        config!!
    }

    suspend fun probeKey(): List<*> {
        // The phase stays KEY_LOADING while the lookup runs, so a failure inside it is reported
        // with that phase; it advances to KEY_PROBE only on success.
        phase = ProtectionPhase.KEY_LOADING
        val keys = runWithLocalKey<List<*>>(SuspendLambda3(this, null))
        phase = ProtectionPhase.KEY_PROBE
        return keys
    }

    /**
     * Only the MACs get destroy(), while the ciphers are just dereferenced. After this, both
     * installs log warnings and lookupKey throws.
     */
    override fun destroy() {
        outboundCipher = null
        config = null
        outboundMac?.destroy()
        outboundMac = null
        inboundCipher = null
        keyProvider = null
        inboundMac?.destroy()
        inboundMac = null
    }

    /**
     * A null cipher is read as already handed over, since a successful install clears both fields.
     * The transport's old AEAD cipher and MAC are destroyed and the AEAD slot is emptied before
     * the new pair is set.
     */
    override fun installOutbound(transport: SshTransport) {
        if (this.outboundCipher == null) {
            Logger3.warn("Outbound cipher protection already installed", null)
        } else if (this.outboundMac !== null) {
            transport.outAeadCipher?.destroy()
            transport.outAeadCipher = null
            transport.outMac?.destroy()
            transport.outCipher = this.outboundCipher
            transport.outMac = this.outboundMac
            // outboundSequenceEnabled is what drives the transport's encrypt-then-MAC flag for
            // sending.
            transport.outEncryptThenMac = outboundSequenceEnabled
            outboundCipher = null
            outboundMac = null
        } else {
            Logger3.warn("Outbound MAC protection already installed", null)
        }
    }

    /**
     * Mirrors installOutbound for the receive direction, using the inbound fields and transport
     * slots.
     */
    override fun installInbound(transport: SshTransport) {
        if (this.inboundCipher == null) {
            Logger3.warn("Inbound cipher protection already installed", null)
        } else if (this.inboundMac !== null) {
            transport.inAeadCipher?.destroy()
            transport.inAeadCipher = null
            transport.inMac?.destroy()
            transport.inCipher = this.inboundCipher
            transport.inMac = this.inboundMac
            transport.inEncryptThenMac = inboundSequenceEnabled
            inboundCipher = null
            inboundMac = null
        } else {
            Logger3.warn("Inbound MAC protection already installed", null)
        }
    }

    constructor(
        outboundCipher: CipherInstance?,
        outboundMac: MacInstance?,
        outboundSequenceEnabled: Boolean,
        inboundCipher: CipherInstance?,
        inboundMac: MacInstance?,
        inboundSequenceEnabled: Boolean
    ) {
        this.outboundCipher = outboundCipher
        this.outboundMac = outboundMac
        this.outboundSequenceEnabled = outboundSequenceEnabled
        this.inboundCipher = inboundCipher
        this.inboundMac = inboundMac
        this.inboundSequenceEnabled = inboundSequenceEnabled
    }

    /**
     * Only the outbound flag comes from sequenceEnabled, so inboundSequenceEnabled stays false.
     * The cipher and MAC fields stay null here, so installs only warn until they are set.
     */
    constructor(
        config: ProtectionConfig,
        sequenceEnabled: Boolean,
        provider: (suspend (String) -> Unit)?
    ) {
        this.config = config
        outboundSequenceEnabled = sequenceEnabled
        this.keyProvider = provider
        phase = ProtectionPhase.DISCOVERY
    }
}
