package unnamed

class PtyRequest(
    val term: String,
    columns: Int,
    rows: Int,
    val client: Client,
    val modes: ByteArray,
) {
    /**
     * toByte keeps only the low 8 bits, so 300 columns becomes 44 and 200 becomes -56.
     */
    val columns: Byte = columns.toByte()
    val rows: Byte = rows.toByte()

    suspend fun run(): SshResult? {
        Client.log.debug("Requesting PTY: $term ${columns}x$rows")
        return client.transport.sendRequest(
            client.channelId, "pty-req", true,
            PtyChannelRequest(term, columns, rows, modes)
        ) as SshResult?
    }
}
