/*
 * Logs, then sends a "pty-req" channel request carrying the terminal type, size and modes with
 * want-reply true, and returns the reply cast to SshResult?.
 */
package unnamed

class PtyRequest(
    val term: String,
    columns: Int,
    rows: Int,
    val client: Client,
    val modes: ByteArray,
) {
    val columns: Int = columns
    val rows: Int = rows

    suspend fun run(): SshResult? {
        Client.log.debug("Requesting PTY: $term ${columns}x$rows")
        return client.transport.sendRequest(
            client.channelId, "pty-req", true,
            PtyChannelRequest(term, columns, rows, modes)
        ) as SshResult?
    }
}
