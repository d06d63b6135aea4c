/*
 * Logs the new size, then sends a window-change request carrying it on the terminal's channel and
 * returns the transport's result.
 */
package unnamed

class TerminalResize(
    private val width: Int,
    private val height: Int,
    private val terminal: TerminalSession
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        TerminalSession.logger.debug("Resizing terminal: ${width}x$height")
        val transport = terminal.transport
        val channelId = terminal.channelId
        val size = WindowSize(width, height)
        return transport.sendRequest(channelId, "window-change", false, size)
    }
}
