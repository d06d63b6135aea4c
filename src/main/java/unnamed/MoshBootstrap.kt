package unnamed

/** Starting mosh-server over SSH failed: it could not run, or it announced no port and key. */
class MoshBootstrapException(@JvmField val code: ConnectErrorCode) : Exception(code.name)

/**
 * Starts mosh-server on the host with an SSH exec of [command] (the profile's mosh command, or the
 * default one when null) and returns the port and key from its MOSH CONNECT line. The server
 * forks into the background and closes the channel once it has printed that line.
 */
suspend fun SshSession.startMoshServer(command: String?): MoshConnectInfo {
    val channel = openSessionChannel(2097152, 32768, false)
        ?: throw MoshBootstrapException(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED)
    try {
        if (!channel.requestExec(command ?: "mosh-server new -s -c 256 -l LANG=C.UTF-8")) {
            throw MoshBootstrapException(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED)
        }
        // ActionHandler 17 reads one output line as MOSH CONNECT <port> <key>, or gives null.
        val parseConnectLine = ActionHandler(1, MoshConnectPatterns.INSTANCE, MoshConnectPatterns::class.java,
            "parseConnectLine", "parseConnectLine(Ljava/lang/String;)Lunnamed/MoshConnectInfo;", 0, 17)
        // Read as UiUtils.readParsedLine reads a peer's lines: at most 32 lines, 32768 bytes in all
        // and 4096 bytes a line, each line without its trailing CRs; past a limit the bootstrap fails.
        val line = java.io.ByteArrayOutputStream()
        var lines = 0
        var total = 0
        for (chunk in channel.stdout) {
            for (byte in chunk) {
                if (++total > 32768) throw MoshBootstrapException(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED)
                if (byte == '\n'.code.toByte()) {
                    (parseConnectLine.invoke(line.toString("UTF-8").trimEnd('\r')) as MoshConnectInfo?)?.let { return it }
                    line.reset()
                    if (++lines == 32) throw MoshBootstrapException(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED)
                } else if (line.size() < 4096) {
                    line.write(byte.toInt())
                } else {
                    throw MoshBootstrapException(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED)
                }
            }
        }
        if (line.size() != 0) (parseConnectLine.invoke(line.toString("UTF-8").trimEnd('\r')) as MoshConnectInfo?)?.let { return it }
        throw MoshBootstrapException(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED)
    } finally {
        channel.close()
    }
}
