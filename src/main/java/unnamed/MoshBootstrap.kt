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
        val output = StringBuilder()
        for (chunk in channel.stdout) {
            output.append(chunk.decodeToString())
            while (true) {
                val end = output.indexOf("\n")
                if (end < 0) break
                val line = output.substring(0, end)
                output.delete(0, end + 1)
                (parseConnectLine.invoke(line) as MoshConnectInfo?)?.let { return it }
            }
        }
        (parseConnectLine.invoke(output.toString()) as MoshConnectInfo?)?.let { return it }
        throw MoshBootstrapException(ConnectErrorCode.MOSH_BOOTSTRAP_FAILED)
    } finally {
        channel.close()
    }
}
