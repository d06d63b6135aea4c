package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A connection's open parts: subscriptions, session channels and SFTP sessions. Each part removes
 * itself from its list when it closes (see [ConnectionPool]).
 */
class CacheSession {
    @JvmField
    val subscriptions: MutableList<Subscription> = CopyOnWriteArrayList()

    @JvmField
    val channels: MutableList<SessionChannel> = CopyOnWriteArrayList()

    @JvmField
    val sftpSessions: MutableList<SftpSession> = CopyOnWriteArrayList()
}
