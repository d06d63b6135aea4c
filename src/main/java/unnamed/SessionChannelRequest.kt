/*
 * Sends one channel request over an SSH session. When `customRequest` is set, it is first
 * registered as the pending reply for the local channel that matches the remote number.
 * `sendRequest` must report acceptance.
 */
package unnamed

class SessionChannelRequest constructor(
    val customRequest: kotlinx.coroutines.CompletableDeferred<Boolean>?,
    val connection: SshSession,
    val remoteChannelNumber: Int,
    val type: String,
    val wantReply: Boolean,
    val data: ChannelOpenRequest
) : suspend () -> Unit
{
    override suspend fun invoke() {
        if (customRequest != null)
        {
            val sshChannel = connection.channels
            // Maps the remote number to an id and the id to a channel while holding the channel
            // table's lock. A missing entry, or one that is not an `OpenChannel`, throws.
            val openChannel = synchronized(sshChannel.lock) {
                val index = sshChannel.idsByRemoteNumber[remoteChannelNumber]
                val entry = if (index != null) sshChannel.channelsById[index] else null
                entry as? OpenChannel
            }
            val channel = openChannel
                ?: error("No session channel has remote channel number $remoteChannelNumber")

            // Allows one pending request per channel at a time; a second one is reported and
            // returns without sending.
            if (connection.pendingRequests.containsKey(channel.channelNumber)) {
                ErrorReporter.fail("Channel ${channel.channelNumber} already has a pending request")
                return
            }

            connection.pendingRequests[channel.channelNumber] = customRequest
        }

        val accepted = connection.sendRequest(
            ChannelRequestPacket(
                remoteChannelNumber,
                type,
                wantReply,
                data
            )
        )

        // Throws `IllegalStateException` when `sendRequest` returns false.
        check(accepted)
    }
}
