/*
 * Runs queries over a session channel and closes that session when closed.
 */
package unnamed

import java.io.Closeable

class ScopedQuery(val session: SessionChannel) : Closeable {
   val rows = session.inbound
   val rowsOut = session.outbound

   suspend fun runQuery(query: String) {
      // A rejected request raises a QUERY error and nothing is flushed.
      if (!session.requestChannel(query)) {
         throw SessionException(ErrorType.QUERY)
      } else {
         session.flushChannel()
      }
   }

   override fun close() {
      session.close()
   }
}
