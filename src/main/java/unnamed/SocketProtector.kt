package unnamed

import kotlinx.coroutines.runBlocking

/**
 * The app side of one embedded node: hands each engine state to [manager] tagged with [token], so
 * the manager can drop the states of a node it replaced. States arrive on the node's own thread,
 * one at a time and in order.
 */
class SocketProtector(private val manager: TsnetManager, private val token: Any) : tsnetbridge.SocketProtector {
    override fun onStateChanged(state: String, authUrl: String) {
        runBlocking {
            manager.onEngineState(token, state, authUrl)
        }
    }
}
