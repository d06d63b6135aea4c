package unnamed

/**
 * What a new connection is set up with, before it becomes a [ServerInfo]: the connection's
 * defaults, then what the session configurator sets.
 */
class ClientSettings {
    var transport: Transport? = null
    var hostKeyVerifier: HostKeyVerifier? = null
    var addressMode: IpPreference = IpPreference.IPV6_PREFERRED
    var kexAlgorithms: String = KexAlgorithm.DEFAULT_LIST
    var hostKeyAlgorithms: String = HostKeyAlgorithmList.DEFAULT_LIST
    var cipherAlgorithms: String = CipherAlgorithm.DEFAULT_LIST
    var macAlgorithms: String = MacAlgorithm.DEFAULT_LIST
    var compressionAlgorithms: String = "none"
    var rekeyIntervalMs: Long = 0
    var rekeyByteLimit: Long = 0
    var obscureKeystrokeTimingIntervalMs: Long = 0
    var obscureKeystrokeTiming: Boolean = false
    var sessionWindowSize: Int = 0
    var sftpWindowSize: Int = 0
    var handshakeTimeoutMs: Long = 0
    var sftpRequestTimeoutMs: Long = 0
    var hostKeyUpdateTimeoutMs: Long = 0
    var disconnectTimeoutMs: Long = 0
}
