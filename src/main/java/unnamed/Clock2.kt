/*
 * Opens a shell for a stored session within a 15 second timeout. It picks a restarted session when
 * asked, the existing connection for non-Mosh protocols, or a newly opened Mosh connection. A
 * missing session or failed Mosh open throws a connection error.
 */
package unnamed

import kotlinx.coroutines.withTimeout

class Clock2(private val repository: StreamRepository) : suspend (String, Boolean) -> Any? {

    override suspend fun invoke(key: String, restart: Boolean): Any? {
        val session = repository.sessions[key] ?: throw SessionException(ErrorKind.CONNECTION)
        val connection = if (restart) {
            repository.restartSession(key)
        } else if (session.protocol != Protocol.MOSH) {
            session.connection
        } else {
            repository.openMosh(key, session) ?: throw SessionException(ErrorKind.CONNECTION)
        }
        val client = repository.shellClient
        val task = ConnectionTask(connection, 9)
        // The shell has 15 seconds to come up.
        return withTimeout(15000L, OpenShellTask(client, connection, task))
    }
}
