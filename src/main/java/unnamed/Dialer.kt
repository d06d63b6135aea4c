package unnamed

/** Opens TCP streams through the embedded tailnet node. */
interface Dialer {
    fun dial(host: String, port: Int): NodeConnection
}
