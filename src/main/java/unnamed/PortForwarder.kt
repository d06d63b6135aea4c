package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A running port forward: where it listens, its live counters, and how to stop it. */
interface PortForwarder {
    val localHost: String
    val localPort: Int

    /** Connections open now and in total, and when traffic last passed. */
    val channelState: PortForwardActivity

    /** Relays running and connections being set up, as they change. */
    val channel: StateFlow<QueueState>

    /** Stops listening and ends every relay; later calls do nothing. */
    suspend fun close()
}
