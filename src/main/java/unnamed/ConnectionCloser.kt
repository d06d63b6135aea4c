/*
 * Closes a channel's streams either for a received CLOSE or for a disconnect. The channel is then
 * closed in its multiplexer only when the state's actions include CLOSE_CHANNEL.
 */
package unnamed

import unnamed.ChannelStateBase as CloseState

class ConnectionCloser(
	private val transport: SshChannel,
	private val variant: Byte,
) {
	// Variant 0 reacts to a received CLOSE frame, any other variant to a disconnect.
	suspend fun closeConnection(session: CloseState) {
		if (variant.toInt() == 0) {
			val contains = session.actions.contains(CloseAction.SEND_CLOSE)
			val contains1 = session.actions.contains(CloseAction.CLOSE_INBOUND_STREAMS)
			transport.closeStreams(contains, contains1, "Received CLOSE")
		} else {
			// A disconnect passes false for both flags whatever the actions contain.
			transport.closeStreams(false, false, "Disconnected")
		}
		if (!session.actions.contains(CloseAction.CLOSE_CHANNEL)) {
			return
		}
		val multiplexer = transport.multiplexer
		val channelId = transport.channelId
		multiplexer.closeChannel(channelId)
	}
}
