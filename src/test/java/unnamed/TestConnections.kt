package unnamed

/** The connection as SshConnectAction configures it and SshClientSession builds it, to a test server on this machine. */
fun testConnection(port: Int, verifier: HostKeyVerifier) = SshSession(
    SocketConnection("127.0.0.1", port, IpPreference.IPV6_PREFERRED),
    verifier,
    KexAlgorithm.DEFAULT_LIST,
    HostKeyAlgorithmList.DEFAULT_LIST,
    CipherAlgorithm.DEFAULT_LIST,
    MacAlgorithm.DEFAULT_LIST,
    "SSH-2.0-CBSSH_1.0",
    3600000L,
    1073741824L,
    20L,
    AuthRequestBuilder(null),
).apply {
    keepAliveEnabled = true
    maxPacketSize = 2097152
    packetLength = 30000
    shortTimeout = 30000
    minorVersion = 5000
}
